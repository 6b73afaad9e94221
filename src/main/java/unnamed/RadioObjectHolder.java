/*
 * Publishes a port mode setting through PortModeModel. One cell holds the current PORT_MODE. The
 * other is a list view of the PORT_MODE_LIST table with NONE rows removed, so NONE never appears
 * among the choices. Both cells go to the polling base class, and the getters return fallbacks
 * until a cell settles.
 */
package unnamed;

import java.util.List;

import portal.publishers.BoundListView;
import portal.publishers.FilteredTable;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import wmt.common.framework.AvailabilityComponent;
import wmt.common.framework.NamedHandler;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

//RadioObjectHolder
public final class RadioObjectHolder
extends ModelPollingService
implements PortModeModel
{


    //Fields
    private final ValueCell valuePublisher;
    private final ValueCell listPublisher;


    //Constructors


    //RadioObjectHolder
    public RadioObjectHolder(NamedHandler handler, AvailabilityComponent checkingComp, Scope scope)
    {
        super(handler, checkingComp);
        valuePublisher = scope.scalarAll(MibDefinitions.PORT_MODE);
        Table modeTable = FilteredTable.excludeEquals(scope.tableAll(new ObjectDef[] {
            MibDefinitions.PORT_MODE_LIST
        }), MibDefinitions.PORT_MODE_LIST, PortMode2.NONE);
        listPublisher = new BoundListView(modeTable, MibDefinitions.PORT_MODE_LIST);
        addModels(valuePublisher, listPublisher);
    }


    //Methods


    //setValue
    public final void setValue(PortMode2 mode)
    {
        valuePublisher.setValue(mode);
    }


    //getValue
    public final PortMode2 getValue()
    {
        // Until the value has settled this returns NONE instead of an unsettled value.
        return valuePublisher.isSettled() ? (PortMode2) valuePublisher.getValue() : PortMode2.NONE;
    }


    //getConfig
    public final PortMode2[] getConfig()
    {
        // Returns an empty array until the list settles.
        if(listPublisher.isSettled())
            return (PortMode2[]) ((List) listPublisher.getValue()).toArray(new PortMode2[0]);
        return new PortMode2[0];
    }


}
