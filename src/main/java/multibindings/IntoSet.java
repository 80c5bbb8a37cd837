package multibindings;

/** The decompiled name of Dagger's dagger.multibindings.IntoSet (metadata only). */
@java.lang.annotation.Documented
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.CLASS)
public @interface IntoSet {}
