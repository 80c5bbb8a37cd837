package vf;

/** The decompiled short name of Dagger's dagger.multibindings.StringKey (metadata only). */
@java.lang.annotation.Documented
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.CLASS)
public @interface h_2 {
  String value();
}
