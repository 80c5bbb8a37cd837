package codegen;

/** The decompiled name of Hilt's dagger.hilt.codegen.OriginatingElement (metadata only). */
@java.lang.annotation.Documented
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.CLASS)
public @interface OriginatingElement {
  Class<?> topLevelClass();
}
