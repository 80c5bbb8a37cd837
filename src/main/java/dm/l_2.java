package dm;

/** The decompiled short name of JetBrains' org.jetbrains.annotations.NotNull (metadata only). */
@java.lang.annotation.Documented
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.CLASS)
public @interface l_2 {}
