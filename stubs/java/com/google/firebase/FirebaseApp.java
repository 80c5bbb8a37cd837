// Stand-in for Firebase's SDK (com.google.firebase.*), which can't run here: it needs a Google services
// configuration, Google Play services and the network. Only the members this app calls, working locally.
package com.google.firebase;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The default app, bound to the running Application. There is no init step: the Application is the
 * one the process runs, looked up on each call so that a new Application (a new test) gets a new app.
 */
public class FirebaseApp {
	private static FirebaseApp defaultApp;

	private final Application application;

	private FirebaseApp(Application application) {
		this.application = application;
	}

	@NonNull
	public static synchronized FirebaseApp getInstance() {
		Application current = ActivityThread.currentApplication();
		if (current == null) {
			throw new IllegalStateException("Default FirebaseApp is not initialized in this process: no Application is running.");
		}
		if (defaultApp == null || defaultApp.application != current) {
			defaultApp = new FirebaseApp(current);
		}
		return defaultApp;
	}

	@NonNull
	public Context getApplicationContext() {
		return application.getApplicationContext();
	}
}
