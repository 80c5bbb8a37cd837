// Stand-in for Firebase's SDK (com.google.firebase.*), which can't run here: it needs a Google services
// configuration, Google Play services and the network. Only the members this app calls, working locally.
package com.google.firebase.ktx

import com.google.firebase.FirebaseApp

/** Entry point of the Kotlin extensions, e.g. `Firebase.remoteConfig`. */
object Firebase

/** The default [FirebaseApp]. */
val Firebase.app: FirebaseApp
    get() = FirebaseApp.getInstance()
