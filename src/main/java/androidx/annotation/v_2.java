package androidx.annotation;

/** The decompiled short name of androidx.annotation.AnyRes (metadata only). */
@java.lang.annotation.Documented
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.CLASS)
public @interface v_2 {}
