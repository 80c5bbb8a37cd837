package app.user.fields;

import nullness.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SignupField {
    NAME,
    EMAIL;
    @NonNull
    public static EnumEntries<SignupField> getEntries() {
        return entries;
    }

    /**
     * Built once from values(); getEntries returns this same shared list.
     */
    private static final EnumEntries<SignupField> entries = EnumEntriesKt.enumEntries(values());
}
