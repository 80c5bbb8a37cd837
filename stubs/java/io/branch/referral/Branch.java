// Stand-in for Branch's SDK (io.branch.referral.*), which can't run here: it needs its service and the
// network. Only the members this app calls, working locally.
package io.branch.referral;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Starts a Branch session. Without the service no link can be resolved, so every session reports
 * that it was not opened from a Branch link.
 */
public final class Branch {

    private Branch() {
    }

    /** Called once a session has started, with the referring parameters or an error. */
    public interface BranchReferralInitListener {
        void onInitFinished(@Nullable JSONObject referringParams, @Nullable BranchError error);
    }

    @NonNull
    public static InitSessionBuilder sessionBuilder(@Nullable Activity activity) {
        return new InitSessionBuilder();
    }

    public static final class InitSessionBuilder {
        private BranchReferralInitListener callback;

        InitSessionBuilder() {
        }

        @NonNull
        public InitSessionBuilder withCallback(@Nullable BranchReferralInitListener callback) {
            this.callback = callback;
            return this;
        }

        /** Starts the session and reports it to the callback at once. */
        public void init() {
            if (callback == null) return;
            JSONObject params = new JSONObject();
            try {
                params.put("+clicked_branch_link", false);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            callback.onInitFinished(params, null);
        }
    }
}
