/*
 * Stand-in for the Google-internal protobuf field annotation (not served) under the name the
 * app's code uses: marks a getter with its field tag.
 */
package a8;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface d_2 {

    int tag();
}
