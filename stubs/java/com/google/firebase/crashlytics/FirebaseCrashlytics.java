// Stand-in for Firebase's SDK (com.google.firebase.*), which can't run here: it needs a Google services
// configuration, Google Play services and the network. Only the members this app calls, working locally.
package com.google.firebase.crashlytics;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.ArrayDeque;

/**
 * Non-fatal reports go to the log instead of a server. Messages from {@link #log} are kept (the latest
 * {@value #MAX_LOG_LINES}) and written out with the next recorded exception, as a report carries them.
 */
public class FirebaseCrashlytics {
	private static final String TAG = "FirebaseCrashlytics";
	private static final int MAX_LOG_LINES = 64;
	private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

	private final ArrayDeque<String> logLines = new ArrayDeque<>();

	private FirebaseCrashlytics() {
	}

	@NonNull
	public static FirebaseCrashlytics getInstance() {
		return INSTANCE;
	}

	public synchronized void log(@NonNull String message) {
		Log.d(TAG, message);
		if (logLines.size() == MAX_LOG_LINES) {
			logLines.removeFirst();
		}
		logLines.addLast(message);
	}

	public synchronized void recordException(@NonNull Throwable throwable) {
		StringBuilder report = new StringBuilder("Non-fatal exception recorded");
		for (String line : logLines) {
			report.append("\n  log: ").append(line);
		}
		logLines.clear();
		Log.e(TAG, report.toString(), throwable);
	}
}
