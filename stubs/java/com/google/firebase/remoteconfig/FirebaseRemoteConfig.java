// Stand-in for Firebase's SDK (com.google.firebase.*), which can't run here: it needs a Google services
// configuration, Google Play services and the network. Only the members this app calls, working locally.
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.XmlRes;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Answers from the defaults set with {@link #setDefaultsAsync}: with no server to fetch from, nothing is
 * ever activated over them. A key without a value reads as "", false, 0 or 0.0.
 */
public class FirebaseRemoteConfig {
	private static final String TAG = "FirebaseRemoteConfig";
	private static final Pattern TRUE_VALUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
	private static final Pattern FALSE_VALUE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

	private static FirebaseRemoteConfig instance;

	private final FirebaseApp app;
	private volatile FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
	private volatile Map<String, String> defaults = Collections.emptyMap();

	private FirebaseRemoteConfig(FirebaseApp app) {
		this.app = app;
	}

	@NonNull
	public static synchronized FirebaseRemoteConfig getInstance() {
		FirebaseApp app = FirebaseApp.getInstance();
		if (instance == null || instance.app != app) {
			instance = new FirebaseRemoteConfig(app);
		}
		return instance;
	}

	@NonNull
	public Task<Void> setConfigSettingsAsync(@NonNull FirebaseRemoteConfigSettings settings) {
		this.settings = settings;
		return Tasks.forResult(null);
	}

	/** Reads the defaults from an XML resource of entry elements, each with a key and a value. */
	@NonNull
	public Task<Void> setDefaultsAsync(@XmlRes int resourceId) {
		Map<String, String> parsed = new HashMap<>();
		try (XmlResourceParser parser = app.getApplicationContext().getResources().getXml(resourceId)) {
			String tag = null;
			String key = null;
			String value = null;
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG) {
					tag = parser.getName();
				} else if (event == XmlPullParser.TEXT) {
					if ("key".equals(tag)) {
						key = parser.getText();
					} else if ("value".equals(tag)) {
						value = parser.getText();
					}
				} else if (event == XmlPullParser.END_TAG) {
					if ("entry".equals(parser.getName())) {
						if (key != null) {
							parsed.put(key, value != null ? value : "");
						}
						key = null;
						value = null;
					}
					tag = null;
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "Encountered an error while parsing the defaults XML file.", e);
		}
		defaults = Collections.unmodifiableMap(parsed);
		return Tasks.forResult(null);
	}

	/** There is no server: completes at once, having activated nothing new (false). */
	@NonNull
	public Task<Boolean> fetchAndActivate() {
		return Tasks.forResult(false);
	}

	@NonNull
	public String getString(@NonNull String key) {
		String value = defaults.get(key);
		return value != null ? value : "";
	}

	public boolean getBoolean(@NonNull String key) {
		String value = defaults.get(key);
		if (value != null && TRUE_VALUE.matcher(value).matches()) {
			return true;
		}
		if (value != null && !FALSE_VALUE.matcher(value).matches()) {
			Log.w(TAG, "Value \"" + value + "\" of key " + key + " is not a boolean; reading false.");
		}
		return false;
	}

	public long getLong(@NonNull String key) {
		String value = defaults.get(key);
		try {
			return value != null ? Long.parseLong(value) : 0L;
		} catch (NumberFormatException e) {
			Log.w(TAG, "Value \"" + value + "\" of key " + key + " is not a long; reading 0.");
			return 0L;
		}
	}

	public double getDouble(@NonNull String key) {
		String value = defaults.get(key);
		try {
			return value != null ? Double.parseDouble(value) : 0.0;
		} catch (NumberFormatException e) {
			Log.w(TAG, "Value \"" + value + "\" of key " + key + " is not a double; reading 0.0.");
			return 0.0;
		}
	}
}
