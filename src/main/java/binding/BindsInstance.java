package binding;

/** The decompiled short name of Dagger's dagger.BindsInstance (metadata only). */
@java.lang.annotation.Documented
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.CLASS)
public @interface BindsInstance {}
