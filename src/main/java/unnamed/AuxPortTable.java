/*
 * Keeps the wiring of remote aux ports to local NCC ports as rows of a combined table, with local
 * port, remote, remote port and name columns. Every Table method passes straight through to that
 * inner table. updatePort adds or removes one row inside a publisher transaction scope.
 * findPortRow, portsOf and getLocalPort scan the rows, matching the remote's context id and the
 * remote port.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;
import portal.publishers.Checkable;
import portal.publishers.ChoosableTable;
import portal.publishers.CombinedTable;
import portal.publishers.IndexedRowView;
import portal.publishers.MessageBundle;
import portal.publishers.MutableTable;
import portal.publishers.NamedColumn;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;
import wmt.common.framework.PortGroupType;

public final class AuxPortTable implements Table
{

    /**
     * The connectables cell feeds the row builder and is also searched by updatePort for the
     * remote connectable.
     */
    private AuxPortTable(ChoosableTable source, ValueCell connectables)
    {
        this.connectables = connectables;
        table = new CombinedTable(new CircuitRowBuilder(source, connectables));
    }

    /**
     * The source table comes from PublisherUtil.connectablesOf, and the connectables cell comes
     * from ResultSource.load.
     */
    public static AuxPortTable create(Scope factory)
    {
        return new AuxPortTable(PublisherUtil.connectablesOf(factory), ResultSource.load(factory));
    }

    public final Object getValue(int row, Checkable column)
    {
        return table.getValue(row, column);
    }

    public final Checkable[] getColumns()
    {
        return table.getColumns();
    }

    public final boolean setValue(int row, Checkable column, Object value)
    {
        return table.setValue(row, column, value);
    }

    public final int size2()
    {
        return table.size2();
    }

    public final MessageBundle getStatus()
    {
        return table.getStatus();
    }

    public final boolean isSettled()
    {
        return table.isSettled();
    }

    public final boolean isPending()
    {
        return table.isPending();
    }

    public final void subscribe(Refreshable2 action)
    {
        table.subscribe(action);
    }

    public final boolean isReady()
    {
        return table.isReady();
    }

    public final void unsubscribe(Refreshable2 action)
    {
        table.unsubscribe(action);
    }

    public final void updatePort(ContextId context, int port, boolean connect)
    {
        // The scope groups the row addition and its four cell writes, or the removal, into one
        // change. The finally block closes it even after the early return or an exception.
        PublisherTransactionManager.beginScope();
        try
        {
            Integer existingRow = findPortRow(context, port);
            BundleConnectable remote = null;
            // Takes the first connectable whose context id is the same object as context (compared
            // with ==) and whose circuit type is AUX.
            for (Iterator iterator = ((List) connectables.getValue()).iterator(); iterator.hasNext();)
            {
                BundleConnectable candidate;
                if ((candidate = (BundleConnectable) iterator.next()).getContextId() != context || candidate.getCircuitType() != PortGroupType.AUX)
                {
                    continue;
                }
                remote = candidate;
                break;
            }

            // A row is added only when connecting, the port has no row yet and an aux remote was
            // found. In any other connect case nothing happens.
            if (connect && existingRow == null && remote != null)
            {
                // The new row's index is the size before addEmptyRow, so a table with 3 rows gives
                // index 3.
                Integer newRow = NumberUtil.boxInt(table.size2());
                TreeSet usedPorts = new TreeSet();
                for (int row = 0; row < table.size2(); row++)
                {
                    usedPorts.add(table.getValue(row, LOCAL_PORT));
                }
                // the lowest local port not yet in use
                int localPort = 1;
                // Finds the lowest free local port. With used ports {1,2,4} the loop stops at 3,
                // which is absent; with {1,2,3} it reaches 4, one past the set size. n used ports
                // cannot fill all of 1..n+1, so the size bound is enough.
                while (localPort <= usedPorts.size() && usedPorts.contains(NumberUtil.boxInt(localPort)))
                {
                    localPort++;
                }
                // For example, port 5 with local port 3 gives "Aux port5 NMS port3", with no space
                // before either number.
                String name = (new StringBuffer("Aux port")).append(port).append(" NMS port").append(localPort).toString();
                table.addEmptyRow();
                table.setValue(newRow.intValue(), LOCAL_PORT, NumberUtil.boxInt(localPort));
                table.setValue(newRow.intValue(), REMOTE, remote);
                table.setValue(newRow.intValue(), REMOTE_PORT, NumberUtil.boxInt(port));
                table.setValue(newRow.intValue(), NAME, name);
                return;
            }
            // Disconnecting a port that has no row changes nothing.
            if (!connect && existingRow != null)
            {
                table.removeRow(existingRow.intValue());
            }
        }
        finally
        {
            PublisherTransactionManager.endScope();
        }
    }

    /**
     * Returns the index of the first row whose remote has this exact context id (compared with ==)
     * and whose remote port equals port, or null when no row matches.
     */
    public final Integer findPortRow(ContextId context, int port)
    {
        for (int row = 0; row < table.size2(); row++)
        {
            MutableTable view = new IndexedRowView(table, row);
            if (((BundleConnectable) view.getValue2(REMOTE)).getContextId() == context)
            {
                int remotePort = ((Integer) view.getValue2(REMOTE_PORT)).intValue();
                if (remotePort == port)
                {
                    return NumberUtil.boxInt(row);
                }
            }
        }

        return null;
    }

    /**
     * Collects the remote port of each row whose remote has this context id, in row order; the
     * array is empty when no row matches.
     */
    public final int[] portsOf(ContextId context)
    {
        List list = new ArrayList();
        for (int row = 0; row < table.size2(); row++)
        {
            MutableTable view = new IndexedRowView(table, row);
            if (((BundleConnectable) view.getValue2(REMOTE)).getContextId() == context)
            {
                list.add(view.getValue2(REMOTE_PORT));
            }
        }

        int ports[] = new int[list.size()];
        for (int index = 0; index < list.size(); index++)
        {
            ports[index] = ((Integer) list.get(index)).intValue();
        }

        return ports;
    }

    /**
     * Throws IllegalArgumentException when findPortRow finds no row for the context and port.
     */
    public final int getLocalPort(ContextId context, int port)
    {
        Integer row;
        if ((row = findPortRow(context, port)) != null)
        {
            return ((Integer) table.getValue(row.intValue(), LOCAL_PORT)).intValue();
        } else
        {
            throw new IllegalArgumentException((new StringBuffer("ContextID ")).append(context).append(" Port ").append(port).append(" is not connected to the NCC").toString());
        }
    }

    public final int[] getPorts(ContextId context)
    {
        return portsOf(context);
    }

    /**
     * The NCC port the remote port is wired to (see getLocalPort).
     */
    public final int getPortType(ContextId context, int port)
    {
        return getLocalPort(context, port);
    }

    /**
     * Column keys for this table's cells; updatePort writes all four on each new row.
     */
    public static final Checkable LOCAL_PORT = new NamedColumn("local port", true);
    public static final Checkable REMOTE_PORT = new NamedColumn("remote port", true);
    public static final Checkable REMOTE = new NamedColumn("remote", true);
    public static final Checkable NAME = new NamedColumn("name", true);
    private final ChoosableTable table;
    private final ValueCell connectables;

}
