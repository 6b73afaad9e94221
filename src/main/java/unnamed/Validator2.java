/*
 * Contract for computing a validation result from one row's column values.
 */
package unnamed;

import portal.publishers.ColumnValueGetter;

public interface Validator2
{
    Object validate(ColumnValueGetter row);
}
