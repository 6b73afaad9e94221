/*
 * Contract for building a table model from a given object.
 */
package unnamed;

import javax.swing.table.TableModel;

public interface TableModelFactory
{
    TableModel createModel(Object obj);
}
