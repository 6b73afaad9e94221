/*
 * A single-method conversion from one object to another.
 */
package portal.publishers;

public interface Transform {
    Object transform(Object obj);
}
