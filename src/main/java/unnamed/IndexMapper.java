package unnamed;

/**
 * Maps an object to an Integer index.
 */
public interface IndexMapper {
    Integer map(Object p0);
}
