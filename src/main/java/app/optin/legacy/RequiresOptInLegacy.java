package app.optin.legacy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

import kotlin.Deprecated;
import kotlin.ReplaceWith;

/**
 * Class-file retention keeps it for compilers and tools but not for runtime reflection. It targets
 * annotation types only, marking another annotation as an opt-in marker.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.ANNOTATION_TYPE)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.ANNOTATION_CLASS})
@Deprecated(message = "This annotation has been replaced by `@RequiresOptIn`", replaceWith = @ReplaceWith(
    expression = "RequiresOptIn",
    imports = {"androidx.annotation.RequiresOptIn"}
))
public @interface RequiresOptInLegacy {
    // ERROR applies when a marker does not set a level.
    Level level() default
            Level.ERROR;

    /**
     * Severity levels; {@link #ERROR} is the default.
     */
    enum Level {
        WARNING,

        ERROR
    }
}
