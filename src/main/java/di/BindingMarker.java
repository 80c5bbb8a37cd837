package di;

/** A Dagger qualifier that FeedUtilsModule's binding carries; no line reads it (metadata only). */
@javax.inject.Qualifier
@java.lang.annotation.Documented
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface BindingMarker {}
