/*
 * Runtime-visible annotation whose encoded element defaults to false.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedOption {
    boolean encoded() default false;
}
