// Stand-in for Firebase's SDK (com.google.firebase.*), which can't run here: it needs a Google services
// configuration, Google Play services and the network. Only the members this app calls, working locally.
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

/** Settings for {@link FirebaseRemoteConfig}, made with {@link Builder}. */
public class FirebaseRemoteConfigSettings {
	private final long minimumFetchIntervalInSeconds;

	private FirebaseRemoteConfigSettings(Builder builder) {
		this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
	}

	public long getMinimumFetchIntervalInSeconds() {
		return minimumFetchIntervalInSeconds;
	}

	public static class Builder {
		/** Twelve hours unless set, as the real default. */
		private long minimumFetchIntervalInSeconds = 12 * 60 * 60;

		public long getMinimumFetchIntervalInSeconds() {
			return minimumFetchIntervalInSeconds;
		}

		@NonNull
		public Builder setMinimumFetchIntervalInSeconds(long duration) {
			if (duration < 0) {
				throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. " + duration + " is an invalid argument");
			}
			this.minimumFetchIntervalInSeconds = duration;
			return this;
		}

		@NonNull
		public FirebaseRemoteConfigSettings build() {
			return new FirebaseRemoteConfigSettings(this);
		}
	}
}
