/*
 * Supplies an integer index for a row of table values.
 */
package unnamed;

import portal.publishers.RowValues;

public interface IndexProvider
{
    int getIndex(final RowValues row);
}
