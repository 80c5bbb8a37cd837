package dagger.hilt.android.internal.lifecycle;

/**
 * The decompiled short name of Hilt's dagger.hilt.android.internal.lifecycle.HiltViewModelMap,
 * whose KeySet is a_2 (metadata only).
 */
@java.lang.annotation.Documented
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.CLASS)
public @interface f_2 {
  /** HiltViewModelMap.KeySet (metadata only). */
  @java.lang.annotation.Documented
  @java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.CLASS)
  @interface a_2 {}
}
