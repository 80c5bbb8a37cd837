package scope

import javax.inject.Scope

/** One instance for the whole tee-time booking flow, shared by its screens' view models. */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class AnalyticsScope
