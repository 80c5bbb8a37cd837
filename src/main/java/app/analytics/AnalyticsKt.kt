/*
 * Lazily creates one shared FirebaseAnalytics object behind a lock, and adds two deprecated
 * builder helpers that build a parameter set from a lambda and hand it to that object.
 */
package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import firebase.FirebaseEntryPoint
import firebase.app

@Volatile
var instance: FirebaseAnalytics? = null
val lock = Any()

val FirebaseEntryPoint.obtainInstance: FirebaseAnalytics
    get() = instance ?: synchronized(lock) {
        instance ?: FirebaseAnalytics.getInstance(FirebaseEntryPoint.app.applicationContext)
            .also { instance = it }
    }

/**
 * Migrate to use the KTX API from the main module:
 * https://firebase.google.com/docs/android/kotlin-migration.
 */
@Deprecated("Migrate to use the KTX API from the main module: https://firebase.google.com/docs/android/kotlin-migration.")
fun FirebaseAnalytics.setDefaultParameters(
    block: DefaultParametersBuilder.() -> Unit
) {
    // also(block) runs the lambda on the builder before build(), so its settings end up in the
    // result.
    f(DefaultParametersBuilder().also(block).build())

}
/**
 * Migrate to use the KTX API from the main module:
 * https://firebase.google.com/docs/android/kotlin-migration.
 */
@Deprecated("Migrate to use the KTX API from the main module: https://firebase.google.com/docs/android/kotlin-migration.")
fun FirebaseAnalytics.logEventBlock(
    name: String,
    block: EventBuilder.() -> Unit
) {
    c(name, EventBuilder().also(block).build())
}
