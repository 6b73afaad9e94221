package portal.publishers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A column of a table, as a key to its cells. Every Checkable column is one.
 */
public interface Column {

    /**
     * Names the terminal object (an AttributeId) that a method of a table interface stands for.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface Def {
        String value();
    }
}
