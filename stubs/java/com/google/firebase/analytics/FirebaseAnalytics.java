// Stand-in for Firebase's SDK (com.google.firebase.*), which can't run here: it needs a Google services
// configuration, Google Play services and the network. Only the members this app calls, working locally.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Events go to the log instead of a server, each with the default parameters merged under its own. */
public final class FirebaseAnalytics {
	private static final String TAG = "FirebaseAnalytics";
	private static volatile FirebaseAnalytics instance;

	private final Bundle defaultEventParameters = new Bundle();

	private FirebaseAnalytics() {
	}

	@NonNull
	public static FirebaseAnalytics getInstance(@NonNull Context context) {
		if (instance == null) {
			synchronized (FirebaseAnalytics.class) {
				if (instance == null) {
					instance = new FirebaseAnalytics();
				}
			}
		}
		return instance;
	}

	public void logEvent(@NonNull String name, @Nullable Bundle params) {
		Bundle event = new Bundle();
		synchronized (defaultEventParameters) {
			event.putAll(defaultEventParameters);
		}
		if (params != null) {
			event.putAll(params);
		}
		Log.d(TAG, "Logging event: " + name + ", params: " + event);
	}

	/** Adds parameters to every later event; a null value removes that key, null removes them all. */
	public void setDefaultEventParameters(@Nullable Bundle parameters) {
		synchronized (defaultEventParameters) {
			if (parameters == null) {
				defaultEventParameters.clear();
				return;
			}
			Bundle added = new Bundle(parameters);
			for (String key : parameters.keySet()) {
				if (parameters.get(key) == null) {
					added.remove(key);
					defaultEventParameters.remove(key);
				}
			}
			defaultEventParameters.putAll(added);
		}
	}
}
