/*
 * Build-time constants for a release build; javac inlines them into callers.
 */
package app.buildinfo;

public final class BuildInfo {
   public static final boolean DEBUG = false;
   public static final String LIBRARY_PACKAGE_NAME = "com.evsara.shared.repository";
   public static final String BUILD_TYPE = "release";
}
