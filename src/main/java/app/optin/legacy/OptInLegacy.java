package app.optin.legacy;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

import kotlin.Deprecated;
import kotlin.ReplaceWith;

/**
 * Retained in class files but not at runtime, so reflection cannot read it. Java and Kotlin
 * targets are listed separately so either language accepts it.
 */
@Retention(RetentionPolicy.CLASS)
@Target({
        ElementType.TYPE,
        ElementType.METHOD,
        ElementType.PARAMETER,
        ElementType.CONSTRUCTOR,
        ElementType.LOCAL_VARIABLE
})
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@kotlin.annotation.Target(allowedTargets = {
        AnnotationTarget.CLASS,
        AnnotationTarget.PROPERTY,
        AnnotationTarget.LOCAL_VARIABLE,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.CONSTRUCTOR,
        AnnotationTarget.FUNCTION,
        AnnotationTarget.PROPERTY_GETTER,
        AnnotationTarget.PROPERTY_SETTER,
        AnnotationTarget.FILE,
        AnnotationTarget.TYPEALIAS
})
@Deprecated(
    message = "This annotation has been replaced by `@OptIn`",
    replaceWith = @ReplaceWith(expression = "OptIn", imports = {"androidx.annotation.OptIn"})
)
public @interface OptInLegacy {
    // No default, so every use must give markerClass, naming which opt-in markers it accepts.
    Class<? extends
            Annotation>[] markerClass();
}
