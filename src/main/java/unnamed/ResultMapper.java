/*
 * Single-method contract turning one row of RowValues into a result.
 */
package unnamed;

public interface ResultMapper {
    public Object map(portal.publishers.RowValues values);
}
