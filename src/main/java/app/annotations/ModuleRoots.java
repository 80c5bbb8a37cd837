package app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares the root classes of the annotated type.
 *
 * roots - names of the root classes.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ModuleRoots {
  /**
   * Class retention keeps these names in the class file but hides them from runtime reflection.
   */
  String[] roots();
}
