/*
 * Runtime-visible annotation carrying a single required string value.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface KeyName {
    String value();
}
