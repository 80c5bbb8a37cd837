package chat.user.holder;

import io.getstream.chat.android.client.user.a_2;

import nullness.NonNull;
import nullness.Nullable;

/**
 * get() returns null until setCurrentUser is called, and again after clear().
 */
public interface CurrentUserHolder {

    /**
     * Updates the current user.
     *
     * @param user the user to set as the current user.
     */
    void setCurrentUser(@NonNull a_2 user);

    /**
     * Returns the current user, or null if none is set.
     */
    @Nullable
    a_2 get();

    /**
     * Clears up the storage.
     */
    void clear();
}
