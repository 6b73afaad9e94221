/*
 * Maps an object to an index returned as a boxed Integer.
 */
package unnamed;

public interface IndexMapper {
    Integer indexFor(Object p0);
}
