package hf;

/** The decompiled short name of Hilt's dagger.hilt.codegen.OriginatingElement (metadata only). */
@java.lang.annotation.Documented
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.CLASS)
public @interface a_2 {
  Class<?> topLevelClass();
}
