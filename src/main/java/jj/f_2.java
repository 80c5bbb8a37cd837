package jj;

/** The decompiled short name of javax.inject.Singleton (metadata only). */
@java.lang.annotation.Documented
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.CLASS)
public @interface f_2 {}
