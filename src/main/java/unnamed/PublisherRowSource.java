package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import portal.publishers.Checkable;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableDefinition;
import portal.publishers.ValueCell;

/**
 * The rows of a table whose port column is shown as the port groups the ports fall into, as the
 * group mapper cell (see PortGroup.createPortSetToPortGroup) gives them. Rows written back get
 * the base ports of their groups again.
 */
final class PublisherRowSource implements TableDefinition
{
    private final Table table;
    private final Checkable column;
    private final ValueCell groupMapper;

    PublisherRowSource(Table table, Checkable column, ValueCell groupMapper)
    {
        this.table = table;
        this.column = column;
        this.groupMapper = groupMapper;
    }

    public final Checkable[] getColumns2()
    {
        return this.table.getColumns();
    }

    /**
     * While the mapper has no value the ports are shown as they are.
     */
    public final List getRows2()
    {
        List rows = new ArrayList();
        for (int i = 0; i < this.table.size2(); i++)
        {
            RowValues row = new RowValues(this.table, i);
            Object ports = row.getValue2(this.column);
            if (ports instanceof Set && this.groupMapper.isSettled())
            {
                row = row.withValue(this.column, ((SetMapper) this.groupMapper.getValue()).map(ports));
            }
            rows.add(row);
        }
        return rows;
    }

    /**
     * Writes the rows back in order, each group turned into its base ports. Always returns null.
     */
    public final List filterRows(List rows)
    {
        int i = 0;
        for (Iterator it = rows.iterator(); it.hasNext() && i < this.table.size2(); i++)
        {
            RowValues row = (RowValues) it.next();
            Object groups = row.getValue2(this.column);
            if (groups instanceof Collection)
            {
                Set ports = new TreeSet();
                for (Iterator g = ((Collection) groups).iterator(); g.hasNext();)
                {
                    Object group = g.next();
                    if (group instanceof PortGroup)
                        ports.addAll(((PortGroup) group).getBasePorts());
                    else
                        ports.add(group);
                }
                row = row.withValue(this.column, ports);
            }
            row.loadRow(this.table, i);
        }
        return null;
    }

    public final Subscribable[] getItems()
    {
        return new Subscribable[] { this.table, this.groupMapper };
    }

    public final Integer getSize2()
    {
        return NumberUtil.boxInt(this.table.size2());
    }
}
