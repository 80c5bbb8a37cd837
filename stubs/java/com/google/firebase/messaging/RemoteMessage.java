// Stand-in for Firebase's SDK (com.google.firebase.*), which can't run here: it needs a Google services
// configuration, Google Play services and the network. Only the members this app calls, working locally.
package com.google.firebase.messaging;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** A push message as delivered: a Bundle of its fields, whose data payload is read with {@link #getData}. */
public final class RemoteMessage {
	private final Bundle bundle;
	private Map<String, String> data;

	public RemoteMessage(@NonNull Bundle bundle) {
		this.bundle = bundle;
	}

	/** The data payload: the message's string fields except the ones the transport itself sets. */
	@NonNull
	public synchronized Map<String, String> getData() {
		if (data == null) {
			Map<String, String> payload = new HashMap<>();
			for (String key : bundle.keySet()) {
				Object value = bundle.get(key);
				if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
						&& !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
					payload.put(key, (String) value);
				}
			}
			data = Collections.unmodifiableMap(payload);
		}
		return data;
	}
}
