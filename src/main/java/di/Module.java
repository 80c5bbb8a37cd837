package di;

/** The decompiled name of Dagger's dagger.Module (metadata only). */
@java.lang.annotation.Documented
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.CLASS)
public @interface Module {}
