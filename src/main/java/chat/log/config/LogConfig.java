package chat.log.config;

/**
 * Compile-time constants are inlined into callers, so changes need callers recompiled.
 */
public final class LogConfig {
    public static final String LOG_TAG = "io.getstream.log.android";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
