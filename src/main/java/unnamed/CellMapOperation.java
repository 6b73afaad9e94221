package unnamed;

import java.util.Iterator;
import java.util.Map;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

/**
 * The operation of a map of cells (SortOperation): reads as the map of each cell's value under its
 * key (MapValueOperator), and writes a map back by setting each of its keys' values into that
 * key's cell; a key without a cell is left out.
 */
final class CellMapOperation implements Operation
{
    private final Map cells;
    private final MapValueOperator reader;

    CellMapOperation(Map cells)
    {
        this.cells = cells;
        this.reader = new MapValueOperator(cells);
    }

    public final Stateful[] getOperands()
    {
        return this.reader.getOperands();
    }

    public final Object operate()
    {
        return this.reader.operate();
    }

    public final void inverse(Object value)
    {
        Map values = (Map) value;
        for (Iterator it = values.keySet().iterator(); it.hasNext();)
        {
            Object key = it.next();
            ValueCell cell = (ValueCell) this.cells.get(key);
            if (cell != null)
            {
                cell.setValue(values.get(key));
            }
        }
    }
}
