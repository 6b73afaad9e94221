/*
 * Works out which contexts a table should cover and hands them to a TableRowsOperation. operate
 * walks the registry's status items, keeps the context ids of the units the filter accepts, and
 * appends two fixed contexts. The static factories wire up cells instead: createCombined builds an
 * operation node over a Scope-backed source cell and the shared show-all flag, and createFiltered
 * puts a FilterOperation over that node and a port source cell for unit status.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BytesBinding;
import unnamed.ComponentRegistry;
import unnamed.EventTableBuilder;
import unnamed.ModuleComponentInfo;
import unnamed.ObjectFilter;
import unnamed.PublisherDatabase;
import unnamed.Scope;
import wmt.common.framework.ContextId;
import wmt.common.gui.views.OptionsView;

/**
 * An operation that collects the contexts of the units accepted by a filter and creates a table rows operation with those contexts.
 */
public class ContextCollectOperation implements Operation2
{
    private ComponentRegistry table;
    private ObjectFilter filter;
    private Scope source;
    private Checkable column;
    private ColumnsResolver options;
    
    final public Object operate()
    {
        List requiredContexts = new ArrayList();
        // Every status item is cast to ModuleComponentInfo, so the registry must hold only those.
        // Accepted units add their context id in iteration order, and two units in the same
        // context add it twice.
        Iterator statusItems = table.getStatusItems().iterator();
        while (statusItems.hasNext())
        {
            ModuleComponentInfo unit = (ModuleComponentInfo) statusItems.next();
            if (filter.applies(unit))
                requiredContexts.add(unit.getContextId());
        }
        // IDU and TERMINAL are added after the filtered contexts whatever the filter decides, so a
        // filter that accepts nothing still yields a list of these two.
        requiredContexts.add(ContextId.IDU);
        requiredContexts.add(ContextId.TERMINAL);
        // The result is the TableRowsOperation object itself; no rows are read here.
        TableRowsOperation ret = new TableRowsOperation(source, requiredContexts, column, options);
        return ret;
    }
    
    public static ValueCell createCombined(PublisherDatabase publisherAccess)
    {
        Scope contexts = new Scope(publisherAccess);
        ValueCell contextsBinding = BytesBinding.createSource(contexts);
        // The flag is the history view's shared show-all flag (OptionsView's check box).
        Operation2 contextCollect = new CreateOperation2(contextsBinding, OptionsView.falseFlag);
        // The node is given the same two cells that the operation was built from.
        ValueCell contextCollectBinding = OperationNode.of(contextCollect, contextsBinding, OptionsView.falseFlag);
        return contextCollectBinding;
    }
    
    public static ValueCell createFiltered(PublisherDatabase publisherAccess)
    {
        
        Scope unitStatus = new Scope(publisherAccess);
        ValueCell unitStatusBinding = EventTableBuilder.buildPortSource(unitStatus, false);
        // create operation
        ValueCell contextCollectBinding = createCombined(publisherAccess);
        Operation2 filter = new FilterOperation(contextCollectBinding,  unitStatusBinding);
        ValueCell filterBinding = new OperationNode(filter, unitStatusBinding, contextCollectBinding);
        return filterBinding;
    }
    
    ContextCollectOperation(ComponentRegistry table, ObjectFilter filter, Scope source, Checkable column, ColumnsResolver options)
    {
        this.table = table;
        this.filter = filter;
        this.source = source;
        this.column = column;
        this.options = options;
    }
    
    public ContextCollectOperation() {}
    
}
