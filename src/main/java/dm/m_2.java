package dm;

/** The decompiled short name of JetBrains' org.jetbrains.annotations.Nullable (metadata only). */
@java.lang.annotation.Documented
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.CLASS)
public @interface m_2 {}
