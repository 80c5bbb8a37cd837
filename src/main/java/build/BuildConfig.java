package build;

/**
 * The app's build constants: its version and the backend environment it was built for.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evsara.golfapp";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "4.12.4";
  /**
   * "production" or "staging".
   */
  public static final String ENVIRONMENT = "production";

  private BuildConfig() {
  }
}
