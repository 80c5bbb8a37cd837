// Stand-in for Branch's SDK (io.branch.referral.*), which can't run here: it needs its service and the
// network. Only the members this app calls, working locally.
package io.branch.referral;

import androidx.annotation.NonNull;

/** A failed Branch request: its message. */
public final class BranchError {

    private final String message;

    public BranchError(@NonNull String message) {
        this.message = message;
    }

    @NonNull
    public String getMessage() {
        return message;
    }
}
