package multibindings;

/** The decompiled name of Dagger's dagger.multibindings.StringKey (metadata only). */
@java.lang.annotation.Documented
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.CLASS)
public @interface StringKey {
  String value();
}
