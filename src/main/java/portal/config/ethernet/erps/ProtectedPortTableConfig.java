package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import portal.publishers.Checkable;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableDefinition;
import portal.publishers.ValueCell;
import portal.publishers.ValueConverter;

import unnamed.CollectionUtils;
import unnamed.PortGroup;
import unnamed.TreeRoleBinding;

/**
 * The rows of a table keyed by a port index, each with the port group of its key added in a
 * column of its own. The key is turned into a port index by the key converter, and the index into
 * a port group by the group factory, from the port maps of the scope.
 */
// Read from VlanPortConfig.createTableWithListener (its arguments, in PortGroupFactory.resolve's
// order of inputs) and its callers (EthernetOamFactory reads the added column as a PortGroup).
final class ProtectedPortTableConfig implements TableDefinition
{
    private final ValueCell groupsByIndex;
    private final Table rows;
    private final Checkable groupColumn;
    private final Checkable keyColumn;
    private final ContextResolver groupFactory;
    private final ValueCell selectedPorts;
    private final ValueCell protectionRole;
    private final ValueConverter keyConverter;
    private final ValueCell portKeys;
    private final ValueCell roleBinding;
    private final ValueCell groupNames;
    private final ValueCell portNames;

    ProtectedPortTableConfig(ValueCell groupsByIndex, Table rows, Checkable groupColumn, Checkable keyColumn,
            ContextResolver groupFactory, ValueCell selectedPorts, ValueCell protectionRole, ValueConverter keyConverter,
            ValueCell portKeys, ValueCell roleBinding, ValueCell groupNames, ValueCell portNames)
    {
        this.groupsByIndex = groupsByIndex;
        this.rows = rows;
        this.groupColumn = groupColumn;
        this.keyColumn = keyColumn;
        this.groupFactory = groupFactory;
        this.selectedPorts = selectedPorts;
        this.protectionRole = protectionRole;
        this.keyConverter = keyConverter;
        this.portKeys = portKeys;
        this.roleBinding = roleBinding;
        this.groupNames = groupNames;
        this.portNames = portNames;
    }

    /**
     * The columns of the rows, then the group column.
     */
    public final Checkable[] getColumns2()
    {
        return (Checkable[]) CollectionUtils.concatArrays(rows.getColumns(), new Checkable[] { groupColumn });
    }

    public final Subscribable[] getItems()
    {
        return new Subscribable[] { rows, groupsByIndex, selectedPorts, protectionRole, portKeys, roleBinding, groupNames, portNames };
    }

    /**
     * The ports by index as PortMapBuilder2 builds them from the port key table of the scope, for
     * the selected protection role; empty while the port keys give no table.
     */
    private Map portsByIndex()
    {
        Object keys = portKeys.getValue();
        if (keys instanceof CePortAndChannelTable.PortKeyTable)
        {
            return (Map) new PortMapBuilder2(protectionRole, (CePortAndChannelTable.PortKeyTable) keys).operate();
        }
        return new HashMap();
    }

    public final List getRows2()
    {
        List result = new ArrayList();
        Map ports = portsByIndex();
        Map groups = groupsByIndex.getValue() == null ? new HashMap() : (Map) groupsByIndex.getValue();
        Set selected = selectedPorts.getValue() == null ? new HashSet() : (Set) selectedPorts.getValue();
        Map names = groupNames.getValue() == null ? new HashMap() : (Map) groupNames.getValue();
        Map portLabels = portNames.getValue() == null ? new HashMap() : (Map) portNames.getValue();
        for (int i = 0; i < rows.size2(); i++)
        {
            final int index;
            try
            {
                index = ((Integer) keyConverter.invoke(rows.getValue(i, keyColumn))).intValue();
            }
            catch (final Exception e)
            {
                // A key the converter cannot read has no port index, so the row gets an invalid
                // group, as resolve gives one for an index with no port.
                result.add(new RowValues(rows, i).withValue(groupColumn, PortGroup.createInvalid()));
                continue;
            }
            Object group = groupFactory.resolve(index, groups, ports, selected, (TreeRoleBinding) roleBinding.getValue(), names, portLabels);
            result.add(new RowValues(rows, i).withValue(groupColumn, group));
        }
        return result;
    }

    /**
     * Writes every column but the group column back to the rows; the group is derived from the
     * key and is not written. Always returns null.
     */
    public final List filterRows(List list)
    {
        Checkable[] columns = rows.getColumns();
        for (int i = 0; i < list.size() && i < rows.size2(); i++)
        {
            RowValues row = (RowValues) list.get(i);
            for (int c = 0; c < columns.length; c++)
            {
                rows.setValue(i, columns[c], row.getValue2(columns[c]));
            }
        }
        return null;
    }

    public final Integer getSize2()
    {
        return null;
    }
}
