/*
 * Polling service model that exposes one scalar reading and a list of readings taken from the
 * given Scope. The list is a READING_LIST table filtered with excludeEquals against PortMode2.NONE
 * and wrapped in a BoundListView, and both cells are registered through addModels. Until a cell is
 * settled, its getter returns NONE or an empty array instead of its value.
 */
package wmt.common.sensormodels;

import java.util.List;

import portal.publishers.BoundListView;
import portal.publishers.FilteredTable;
import portal.publishers.Table;
import portal.publishers.ValueCell;

import unnamed.ModelPollingService;
import unnamed.PortMode2;
import unnamed.Scope;

import wmt.common.framework.LogicalComponent2;
import wmt.common.framework.NamedHandler;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class ReadingSensorModel extends ModelPollingService implements ReadingSource
{
    private ValueCell singleReading;
    private ValueCell readingList;


    public ReadingSensorModel(NamedHandler name, Scope manager, LogicalComponent2 tool)
    {
        super(name, tool);

        this.singleReading = manager.scalarAll(MibDefinitions.READING);
        Table readings = FilteredTable.excludeEquals(manager.tableAll(new ObjectDef[] { MibDefinitions.READING_LIST }), MibDefinitions.READING_LIST, PortMode2.NONE);
        this.readingList = new BoundListView(readings, MibDefinitions.READING_LIST);
        this.addModels(this.singleReading, this.readingList);
    }


    public final PortMode2 getValue()
    {
        return (this.singleReading.isSettled() ? (PortMode2)this.singleReading.getValue() : PortMode2.NONE);
    }


    public final PortMode2[] getConfig()
    {
        // A settled value is cast to List and copied into a new array.
        return (this.readingList.isSettled() ? (PortMode2[]) ((List)this.readingList.getValue()).toArray(new PortMode2[0]) : new PortMode2[0]);
    }
}
