package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import portal.publishers.OperationNode;
import portal.publishers.Stateful;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;
import wmt.common.framework.TransmissionRate;

/**
 * The tributary capability of a plugin: which rates each link type supports, and for each rate
 * and link type the payload size, the impedances, the line encodings and the line lengths
 * allowed. Also gives the row counts of the plugin's tributary tables and the SMX connections.
 */
public final class ObjectOperations
{
    /** The number of tributaries in use on the plugin. */
    private static final ObjectDef TRIB_COUNT = ObjectDefinitions.getInstance().getObject("TRIB_COUNT");

    /** The number of tributaries the plugin has. */
    private static final ObjectDef TRIB_COUNT_MAX = ObjectDefinitions.getInstance().getObject("TRIB_COUNT_MAX");

    /** The number of tributaries of the SMX table. */
    private static final ObjectDef SMX_TRIB_COUNT = ObjectDefinitions.getInstance().getObject("SMX_TRIB_COUNT");

    /** The concatenated range of each SMX connection. */
    private static final ObjectDef SMX_CONNECTION_RANGE = ObjectDefinitions.getInstance().getObject("SMX_CONNECTION_RANGE");

    /** The source of each SMX connection. */
    private static final ObjectDef SMX_CONNECTION_SOURCE = ObjectDefinitions.getInstance().getObject("SMX_CONNECTION_SOURCE");

    private static final ResultFactory sharedKey = new ResultFactory();

    final CapacityDispatcher dispatcher;

    private final Scope scope;

    private Table connections;

    public ObjectOperations(Scope scope)
    {
        this.scope = scope;
        this.dispatcher = new CapacityDispatcher(scope.tableAll(CapacityDispatcher.COLUMNS));
    }

    /**
     * The instance shared by every caller of the same scope; it is made on the first call.
     */
    public static ObjectOperations forScope(Scope scope)
    {
        ObjectOperations operations = (ObjectOperations) scope.registered(sharedKey);
        if (operations == null)
            operations = (ObjectOperations) scope.register(new ObjectOperations(scope), sharedKey);
        return operations;
    }

    /**
     * The row count of the plugin's tributary tables: the tributaries in use when the flag is set,
     * else every tributary the plugin has.
     */
    public static ValueCell rowFilter(Scope scope, boolean flag)
    {
        return scope.scalarAll(flag ? TRIB_COUNT : TRIB_COUNT_MAX);
    }

    /**
     * The row count of the SMX tributary table.
     */
    public static ValueCell scopeRange(Scope scope)
    {
        return scope.scalarAll(SMX_TRIB_COUNT);
    }

    /**
     * The capability table; operations that read this object list it as an operand.
     */
    public final Stateful getDispatcher()
    {
        return this.dispatcher.table;
    }

    /**
     * Every supported pair, as a Pair of the link type (_x) and the rate (_y), in table order.
     */
    public final List listEntries()
    {
        List list = new ArrayList();
        for (Iterator i = this.dispatcher.getCapacities().keySet().iterator(); i.hasNext();)
        {
            List key = (List) i.next();
            // Rows that do not name both a rate and a link type are not entries.
            if (key.get(0) != null && key.get(1) != null)
                list.add(Pair.create(key.get(1), key.get(0)));
        }
        return list;
    }

    /**
     * The rates that the link type supports.
     */
    public final Set valuesFor(LinkType2 linkType)
    {
        SortedSet set = new TreeSet();
        for (Iterator i = this.dispatcher.getCapacities().keySet().iterator(); i.hasNext();)
        {
            List key = (List) i.next();
            if (linkType != null && linkType.equals(key.get(1)) && key.get(0) != null)
                set.add(key.get(0));
        }
        return set;
    }

    /**
     * The values of the column that the rows of the rate and link type allow, sorted (a List);
     * empty when the pair is not supported.
     */
    public final Object lookupCapacity(TransmissionRate rate, LinkType2 linkType, portal.publishers.Checkable column)
    {
        return sortedValues(rate, linkType, column);
    }

    /**
     * The payload size (a Decimal) for the rate and link type, or null when the pair is not
     * supported.
     */
    public final Object lookup(TransmissionRate rate, LinkType2 linkType)
    {
        return this.dispatcher.call(MibDefinitions.CAPACITY_SIZE, null, new Object[] { rate, linkType });
    }

    /**
     * The payload size for the rate and link type; 0 when the pair is not supported.
     */
    public final int computeLayout(TransmissionRate rate, LinkType2 linkType)
    {
        Decimal size = (Decimal) lookup(rate, linkType);
        return size == null ? 0 : size.intValue();
    }

    /**
     * The rate of the supported pair, whose applicability to a circuit type the caller checks;
     * null when the pair is not supported.
     */
    public final TransmissionRate createOperation(TransmissionRate rate, LinkType2 linkType)
    {
        return this.dispatcher.rowsFor(rate, linkType).isEmpty() ? null : rate;
    }

    /**
     * The line lengths allowed for the rate and link type, from the shortest to the longest one
     * the rows give; IntegerRange.NONE when the pair is not supported.
     */
    public final IntegerRange rangeOf(TransmissionRate rate, LinkType2 linkType)
    {
        List rows = this.dispatcher.rowsFor(rate, linkType);
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        for (Iterator i = rows.iterator(); i.hasNext();)
        {
            Decimal length = (Decimal) ((portal.publishers.RowValues) i.next()).getValue2(MibDefinitions.tribConfigLineLength);
            if (length != null)
            {
                min = Math.min(min, length.intValue());
                max = Math.max(max, length.intValue());
            }
        }
        return min > max ? IntegerRange.NONE : new IntegerRange(min, max);
    }

    /**
     * The impedances allowed for the rate and link type, sorted.
     */
    public final List sortedValuesA(TransmissionRate rate, LinkType2 linkType)
    {
        return sortedValues(rate, linkType, MibDefinitions.tribConfigImpedance);
    }

    /**
     * The line encodings allowed for the rate and link type, sorted.
     */
    public final List sortedValuesB(TransmissionRate rate, LinkType2 linkType)
    {
        return sortedValues(rate, linkType, MibDefinitions.tribConfigLineEncoding);
    }

    private List sortedValues(TransmissionRate rate, LinkType2 linkType, portal.publishers.Checkable column)
    {
        SortedSet set = new TreeSet();
        for (Iterator i = this.dispatcher.rowsFor(rate, linkType).iterator(); i.hasNext();)
        {
            Object value = ((portal.publishers.RowValues) i.next()).getValue2(column);
            if (value != null)
                set.add(value);
        }
        return new ArrayList(set);
    }

    /**
     * The impedances allowed for the rate and link type that the two cells hold, sorted.
     */
    public final ValueCell countFirst(ValueCell rate, ValueCell linkType)
    {
        return new OperationNode(new CapacityLookupOperator(this, rate, linkType, MibDefinitions.tribConfigImpedance), this.dispatcher.table, rate, linkType);
    }

    /**
     * The line encodings allowed for the rate and link type that the two cells hold, sorted.
     */
    public final ValueCell countSecond(ValueCell rate, ValueCell linkType)
    {
        return new OperationNode(new CapacityLookupOperator(this, rate, linkType, MibDefinitions.tribConfigLineEncoding), this.dispatcher.table, rate, linkType);
    }

    /**
     * The line length range allowed for the rate and link type that the two cells hold.
     */
    public final ValueCell createOperation(ValueCell rate, ValueCell linkType)
    {
        return new OperationNode(new CapacityValuesOperation(this, rate, linkType, CapacityValuesOperation.LENGTH_RANGE), this.dispatcher.table, rate, linkType);
    }

    /**
     * The nonzero rates that the link type in the cell supports, sorted, each a Pair of the rate
     * and its payload size: the choices of the plugin's rate (LineConfigPanel.selectionSource
     * holds one of them).
     */
    public final ValueCell ratesFor(ValueCell linkType)
    {
        return new OperationNode(new TributaryCapacityOperator(this, linkType), this.dispatcher.table, linkType);
    }

    /**
     * The link types that the capability rows name, sorted (the choices of the plugin's link
     * type), following the capability table.
     */
    public final ValueCell summaryPublisher()
    {
        return new OperationNode(new CapacityTypeListOperator(this), this.dispatcher.table);
    }

    /**
     * The concatenated ranges that the SMX connections offer.
     */
    public final ValueCell options()
    {
        return new OperationNode(new CapacityEntriesOperation(this, null, CapacityEntriesOperation.OPTIONS), connectionTable());
    }

    /**
     * The SMX connections of the range that the cell holds, each a Pair of the source (_x) and the
     * range (_y).
     */
    public final ValueCell entriesFor(ValueCell range)
    {
        return new OperationNode(new CapacityEntriesOperation(this, range, CapacityEntriesOperation.CONNECTIONS), connectionTable(), range);
    }

    final List listOptions()
    {
        Table table = connectionTable();
        List list = new ArrayList();
        for (int i = 0; i < table.size2(); i++)
        {
            Object range = table.getValue(i, SMX_CONNECTION_RANGE);
            if (range != null && !list.contains(range))
                list.add(range);
        }
        return list;
    }

    final List listConnections(Object range)
    {
        Table table = connectionTable();
        List list = new ArrayList();
        for (int i = 0; i < table.size2(); i++)
        {
            if (range != null && range.equals(table.getValue(i, SMX_CONNECTION_RANGE)))
                list.add(Pair.create(table.getValue(i, SMX_CONNECTION_SOURCE), range));
        }
        return list;
    }

    private Table connectionTable()
    {
        if (this.connections == null)
            this.connections = this.scope.tableAll(new ObjectDef[] { SMX_CONNECTION_RANGE, SMX_CONNECTION_SOURCE });
        return this.connections;
    }
}
