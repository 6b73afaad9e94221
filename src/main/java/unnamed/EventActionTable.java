package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import wmt.common.framework.ContextId;
import syviza.definition.MibDefinitions;
import syviza.definition.Tables;
import syviza.definition.Tables.EventActions;

/**
 * Event action rows with name, enabled and selected columns; the selection map holds user edits
 * and is kept apart from the device data.
 */
final class EventActionTable implements portal.publishers.TableDefinition
{
    private final portal.publishers.Table rowSource;
    private final portal.publishers.ValueCell selectedNames;
    private final portal.publishers.ValueCell maxSelected;
    private final portal.publishers.ValueCell maxRows;
    private final portal.publishers.CompositePublisher2 selectionMap;

    public EventActionTable(Scope scope)
    {
        selectionMap = new portal.publishers.CompositePublisher2(new HashMap());
        Tables.EventActions actions = (Tables.EventActions)scope.columns(Tables.EventActions.class);
        // actions.contextName() is a named column, not a definition: its definition is the context name object
        MibDefinitions.eventActionContextName.setIndex(1);
        rowSource = scope.tableAll(new syviza.definition.ObjectDef[] {
            MibDefinitions.eventActionName, MibDefinitions.eventActionInfo, MibDefinitions.eventActionPriority
        });
        selectedNames = PropertyMapOperation.create(scope, new FrameworkAdapter(), new NumberUtil(SplitSettingsPanel.defaultItemProvider), false, SplitSettingsPanel.nullPublisher);
        maxSelected = scope.scalarAll(MibDefinitions.maxSelectedActions);
        maxRows = scope.scalarAll(MibDefinitions.maxTotalPriority);
    }

    public final portal.publishers.Checkable[] getColumns2()
    {
        return (new portal.publishers.Checkable[] {
            SplitSettingsPanel.flagOne, SplitSettingsPanel.flagTwo, SplitSettingsPanel.flagThree
        });
    }

    public final portal.publishers.Subscribable[] getItems()
    {
        return (new portal.publishers.Subscribable[] {
            rowSource, selectedNames, maxSelected, maxRows, selectionMap
        });
    }

    public final List getRows2()
    {
        List result = new ArrayList();
        ((Decimal)maxRows.getValue()).intValue();
        // The result is -1 when nothing is selected, and is never compared against zero.
        int priorityCount = sumPriorities();
        int _selectedCount = countSelected();
        Sized tmpSet = portal.publishers.PublisherUpdater.createView(rowSource);
        Iterator iterator = SendRadioObjectTask.iteratorOf(tmpSet);
        while(iterator.hasNext())
        {
            portal.publishers.MutableTable curRow = (portal.publishers.MutableTable)iterator.next();
            portal.publishers.ValueRow row = new portal.publishers.ValueRow();
            String index = (String)curRow.getValue2(MibDefinitions.eventActionName);
            int rowPriority = ((Decimal)curRow.getValue2(MibDefinitions.eventActionPriority)).intValue();
            boolean enabled;
            // A user edit wins; otherwise a row is enabled when any of its comma-separated names
            // matches a selected context name.
            if(((Map)selectionMap.getValue()).containsKey(index))
                enabled = ((Boolean)((Map)selectionMap.getValue()).get(index)).booleanValue();
            else
                enabled = matchesAnyName(index);
            row.setValue(SplitSettingsPanel.flagOne, index);
            row.setValue(SplitSettingsPanel.flagTwo, DisplayFlags.box(enabled));
            boolean isSelected = false;
            // A row not already chosen is shown selected only while the count cap is unmet and the
            // priority total with this row stays under maxTotalPriority.
            if(((Map)selectionMap.getValue()).containsKey(index) && ((Boolean)((Map)selectionMap.getValue()).get(index)).booleanValue())
                isSelected = true;
            else
            if(_selectedCount < ((Decimal)maxSelected.getValue()).intValue())
                if(priorityCount < 0)
                    isSelected = true;
                else
                if(priorityCount + rowPriority < ((Decimal)maxRows.getValue()).intValue())
                    isSelected = true;
            row.setValue(SplitSettingsPanel.flagThree, DisplayFlags.box(isSelected));
            result.add(new portal.publishers.RowValues(row));
        }

        return result;
    }

    private int countSelected()
    {
        int _selectedCount = 0;
        for(Iterator iterator = ((Map)selectionMap.getValue()).values().iterator(); iterator.hasNext();)
        {
            Boolean value = (Boolean)iterator.next();
            if(value.booleanValue())
                ++_selectedCount;
        }
        return _selectedCount;
    }

    // -1 when nothing is selected, otherwise the summed priority of the selected rows
    private int sumPriorities()
    {
        int seedRow = -1;
        Sized tmpSet = portal.publishers.PublisherUpdater.createView(rowSource);
        Iterator iterator = SendRadioObjectTask.iteratorOf(tmpSet);
rows:
        while(iterator.hasNext())
        {
            portal.publishers.MutableTable curRow = (portal.publishers.MutableTable)iterator.next();
            // Reads the key from the second column and looks it up again by eventActionName; a
            // miss throws.
            portal.publishers.Checkable col = curRow.getColumns()[1];
            String index = curRow.getValue2(col).toString();
            if(((Map)selectionMap.getValue()).containsKey(index) && ((Boolean)((Map)selectionMap.getValue()).get(index)).booleanValue())
            {
                if(seedRow < 0)
                    seedRow = 0;
                for(int i = 0; i < rowSource.size2(); i++)
                {
                    String id = (String)rowSource.getValue(i, MibDefinitions.eventActionName);
                    if(id.equals(index))
                    {
                        seedRow += Integer.parseInt(((Decimal)rowSource.getValue(i, MibDefinitions.eventActionPriority)).toString());
                        continue rows;
                    }
                }

                throw new RuntimeException("Can't find " + index);
            }
        }

        return seedRow;
    }

    /**
     * Records each row's enabled flag into a copy of the map and publishes it; it always returns
     * null.
     */
    public final List filterRows(List filterFrom)
    {
        Map map = new HashMap((Map)selectionMap.getValue());
        for(Iterator iterator = filterFrom.iterator(); iterator.hasNext();)
        {
            portal.publishers.RowValues row = (portal.publishers.RowValues)iterator.next();
            map.put((String)row.getValue2(SplitSettingsPanel.flagOne), DisplayFlags.box(((Boolean)row.getValue2(SplitSettingsPanel.flagTwo)).booleanValue()));
        }

        selectionMap.setValue(map);
        return null;
    }

    public final Integer getSize2()
    {
        return new Integer(rowSource.size2());
    }

    private boolean matchesAnyName(String value)
    {
        // Names are split on a comma followed by one space, exactly.
        String vals[] = value.split(", ");
        int i = vals.length;
        for(int j = 0; j < i; j++)
        {
            String temp = vals[j];
            for(Iterator iterator = ((Map)selectedNames.getValue()).keySet().iterator(); iterator.hasNext();)
            {
                ContextId key = (ContextId)iterator.next();
                String name = (String)((portal.publishers.ValueCell)((Map)selectedNames.getValue()).get(key)).getValue();
                if(name.equals(temp))
                    return true;
            }
        }

        return false;
    }

}
