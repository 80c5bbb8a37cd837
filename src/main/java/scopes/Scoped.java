package scopes;

/** The decompiled short name of Hilt's dagger.hilt.android.scopes.ActivityRetainedScoped (metadata only). */
@java.lang.annotation.Documented
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.CLASS)
public @interface Scoped {}
