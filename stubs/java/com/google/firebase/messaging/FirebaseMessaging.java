// Stand-in for Firebase's SDK (com.google.firebase.*), which can't run here: it needs a Google services
// configuration, Google Play services and the network. Only the members this app calls, working locally.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallations;

import java.security.SecureRandom;

/**
 * The registration token is minted on first use from the installation id and a random part, and kept
 * in the app's SharedPreferences, so it stays the same for the life of the install.
 */
public class FirebaseMessaging {
	private static final String PREFERENCES = "com.google.firebase.messaging";
	private static final String KEY_TOKEN = "token";

	private final FirebaseApp app;

	private FirebaseMessaging(FirebaseApp app) {
		this.app = app;
	}

	@NonNull
	public static FirebaseMessaging getInstance() {
		return new FirebaseMessaging(FirebaseApp.getInstance());
	}

	@NonNull
	public Task<String> getToken() {
		synchronized (FirebaseMessaging.class) {
			SharedPreferences preferences = app.getApplicationContext()
					.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
			String token = preferences.getString(KEY_TOKEN, null);
			if (token == null) {
				Task<String> id = FirebaseInstallations.getInstance().getId();
				if (!id.isSuccessful()) {
					return id;
				}
				byte[] bytes = new byte[96];
				new SecureRandom().nextBytes(bytes);
				token = id.getResult() + ":APA91b"
						+ Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
				preferences.edit().putString(KEY_TOKEN, token).apply();
			}
			return Tasks.forResult(token);
		}
	}
}
