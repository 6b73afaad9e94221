/*
 * Turns one table row's values into some result object.
 */
package unnamed;

public interface Converter
{

    public abstract Object convert(portal.publishers.RowValues row);
}
