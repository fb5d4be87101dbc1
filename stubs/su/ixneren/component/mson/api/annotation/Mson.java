// Stand-in for the maker's mson serialization annotations: Name gives a type its name in
// serialized data.
package su.ixneren.component.mson.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mson {

    /** The name the annotated type is stored under. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.TYPE, ElementType.FIELD})
    @interface Name {
        String value();
    }
}
