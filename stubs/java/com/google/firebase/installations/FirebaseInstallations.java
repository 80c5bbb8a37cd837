// Stand-in for Firebase's SDK (com.google.firebase.*), which can't run here: it needs a Google services
// configuration, Google Play services and the network. Only the members this app calls, working locally.
package com.google.firebase.installations;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;

/**
 * The installation id is minted on first use and kept in the app's SharedPreferences, so it stays the
 * same for the life of the install (until the app's data is cleared).
 */
public class FirebaseInstallations {
	private static final String PREFERENCES = "com.google.firebase.installations";
	private static final String KEY_ID = "installation_id";

	private final FirebaseApp app;

	private FirebaseInstallations(FirebaseApp app) {
		this.app = app;
	}

	@NonNull
	public static FirebaseInstallations getInstance() {
		return new FirebaseInstallations(FirebaseApp.getInstance());
	}

	@NonNull
	public Task<String> getId() {
		synchronized (FirebaseInstallations.class) {
			SharedPreferences preferences = app.getApplicationContext()
					.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
			String id = preferences.getString(KEY_ID, null);
			if (id == null) {
				id = newId();
				preferences.edit().putString(KEY_ID, id).apply();
			}
			return Tasks.forResult(id);
		}
	}

	/** 22 URL-safe base64 characters from 128 random bits, the first four bits 0111 as in a real id. */
	private static String newId() {
		byte[] bytes = new byte[16];
		new SecureRandom().nextBytes(bytes);
		bytes[0] = (byte) (0x70 | (bytes[0] & 0x0F));
		return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
	}
}
