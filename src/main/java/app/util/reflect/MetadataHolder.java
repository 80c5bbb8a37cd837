/*
 * Keeps the Kotlin Metadata annotation class and one shared lock object in static fields, each
 * exposed through a static getter.
 */
package app.util.reflect;

import org.jetbrains.annotations.NotNull;

import kotlin.Metadata;

public final class MetadataHolder {

    private static final @NotNull Class<Metadata> metadataClass = Metadata.class;

    /**
     * Every caller of getLock receives this same object, so code that synchronizes on it shares
     * one monitor.
     */
    private static final @NotNull Object lock = new Object();

    public static final Object getLock() {
        return lock;
    }

    public static final Class getMetadataClass() {
        return metadataClass;
    }

}
