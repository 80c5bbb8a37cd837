package xe;

/** The decompiled short name of Dagger's dagger.Module (metadata only). */
@java.lang.annotation.Documented
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.CLASS)
public @interface h_2 {
  Class<?>[] includes() default {};
}
