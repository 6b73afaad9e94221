package unnamed;

import javax.swing.JComponent;

import portal.publishers.OperationNode;
import portal.publishers.PublisherWrapper;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import portal.ui.widgets.ComboWidget;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;
import wmt.common.components.TributaryItem;
import wmt.common.framework.NamedItem;

/**
 * The choice of one tributary: the tributaries of the configuration table, each shown with its
 * name and alarm states, and the selected one, held on the terminal as the selected flag of its
 * row (only the first rows up to the limit can be chosen). A choice is mirrored onto a linked
 * selection table.
 */
public final class IndexOwner
{
    /** The tributary configuration rows, one per tributary, in index order. */
    final Table itemTable;

    private final ComboWidget tributaryChoice;

    public IndexOwner(Scope scope, Table selection, ValueCell limit, Table linkedSelection)
    {
        itemTable = scope.scopedTable(new ObjectDef[] { MibDefinitions.tribConfigName });
        final Table alarms = scope.scopedTable(new ObjectDef[] { MibDefinitions.tribAlarm });
        final ValueCell items = new OperationNode(new ListBuilderOperation(this, alarms), itemTable, alarms);
        // The zero-based row of the selected tributary, -1 for none.
        final ValueCell selectedIndex = new PublisherWrapper(new IndexSearchOperation(this, selection, limit, linkedSelection));
        final ValueCell selectedItem = new PublisherWrapper(new IndexLookupOperation(this, selectedIndex, alarms));
        tributaryChoice = new ComboWidget(Strings.tributary.format(new String[0]), items, selectedItem);
        tributaryChoice.setRenderer(new ConnectionListRenderer());
    }

    public final JComponent getComponent()
    {
        return tributaryChoice.getComponent();
    }

    /**
     * The tributary of the given zero-based row: its one-based index, its configured name and, when
     * the status table has the row, its alarm states.
     */
    static TributaryItem lookup(int index, Table items, Table statuses)
    {
        if (index < 0 || index >= items.size2())
            return null;
        final TributaryItem item = new TributaryItem(index + 1);
        item.setName((String) items.getValue(index, MibDefinitions.tribConfigName));
        item.setTributaryStatusTypes(index < statuses.size2()
            ? (NamedItem[]) statuses.getValue(index, MibDefinitions.tribAlarm) : new NamedItem[0]);
        return item;
    }

    /**
     * Marks the given row, and only it, as selected in the linked table.
     */
    final void selectIndex(Table target, Integer index)
    {
        for (int i = 0; i < target.size2(); i++)
        {
            target.setValue(i, MibDefinitions.selectedFlag, index.intValue() == i ? Decimal.NEG_1 : Decimal.ZERO);
        }
    }
}
