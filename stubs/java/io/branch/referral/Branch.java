// Stand-in for Branch's SDK (io.branch.referral.*), which can't run here: it needs its service and the
// network. Only the members this app calls, working locally.
package io.branch.referral;

import android.app.Activity;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts a Branch session. The service's links are the ones a caller has made here with
 * {@link #addLink}: a session whose activity was opened with such a link's URL (its intent data)
 * reports that link's data as clicked; any other session reports that it was not opened from a
 * Branch link.
 */
public final class Branch {

    /** The links the stand-in's service knows: URL to the data the link carries. */
    private static final Map<String, Map<String, ?>> LINKS = new HashMap<>();

    private Branch() {
    }

    /** Makes a link, as Branch's dashboard or link API would: opening url reports data. */
    public static void addLink(@NonNull String url, @NonNull Map<String, ?> data) {
        synchronized (LINKS) {
            LINKS.put(url, data);
        }
    }

    /** Called once a session has started, with the referring parameters or an error. */
    public interface BranchReferralInitListener {
        void onInitFinished(@Nullable JSONObject referringParams, @Nullable BranchError error);
    }

    @NonNull
    public static InitSessionBuilder sessionBuilder(@Nullable Activity activity) {
        return new InitSessionBuilder(activity);
    }

    public static final class InitSessionBuilder {
        private final Activity activity;
        private BranchReferralInitListener callback;

        InitSessionBuilder(Activity activity) {
            this.activity = activity;
        }

        @NonNull
        public InitSessionBuilder withCallback(@Nullable BranchReferralInitListener callback) {
            this.callback = callback;
            return this;
        }

        /** Starts the session and reports it to the callback at once. */
        public void init() {
            if (callback == null) return;
            Uri opened = activity == null || activity.getIntent() == null ? null : activity.getIntent().getData();
            Map<String, ?> link;
            synchronized (LINKS) {
                link = opened == null ? null : LINKS.get(opened.toString());
            }
            JSONObject params = link == null ? new JSONObject() : new JSONObject(link);
            try {
                params.put("+clicked_branch_link", link != null);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            callback.onInitFinished(params, null);
        }
    }
}
