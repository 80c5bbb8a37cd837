package dagger.internal;

/** The decompiled short name of Dagger's dagger.internal.ScopeMetadata (metadata only). */
@java.lang.annotation.Documented
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.CLASS)
public @interface u_2 {
  String value() default "";
}
