package dagger.hilt;

/** The decompiled short name of Hilt's dagger.hilt.InstallIn (metadata only). */
@java.lang.annotation.Documented
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.CLASS)
public @interface e_2 {
  Class<?>[] value();
}
