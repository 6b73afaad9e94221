/*
 * Ties the link type in the binder's model to a value cell that must match it. Reading returns the
 * model's current link type. Writing a new type stores it and then adjusts the value cell, using
 * the dispatcher's set of allowed values for that type. The three operands are the link type cell,
 * the dispatcher and the value cell.
 */
package unnamed;

import java.util.Set;

final class AddressSetOperation
    implements portal.publishers.Operation
{

    private portal.publishers.ValueCell valueSource;
    private ObjectOperations dispatcherSource;
    private LinkTypeBinder binder;

    AddressSetOperation(LinkTypeBinder binder, ObjectOperations operations, portal.publishers.ValueCell vc)
    {
        this.binder = binder;
        this.dispatcherSource = operations;
        this.valueSource = vc;
    }

    public final portal.publishers.Stateful[] getOperands()
    {
        return (new portal.publishers.Stateful[] {
            this.binder.model.linkTypeCell, this.dispatcherSource.getDispatcher(), this.valueSource
        });
    }

    /**
     * Stores the new link type. If the value cell's current value is not allowed for it, the cell
     * is set to the first allowed value the set's iterator gives. An empty set leaves the value
     * untouched.
     */
    public final void inverse(Object obj)
    {
        LinkType2 cv = (LinkType2)obj;
        Set set = this.dispatcherSource.valuesFor(cv);
        this.binder.model.linkTypeCell.setValue(cv);
        if(!set.contains(this.valueSource.getValue()) && set.size() > 0)
        {
            this.valueSource.setValue(set.iterator().next());
        }
    }

    public final Object operate()
    {
        // Reads the link type straight from the model cell, so it reflects any inverse() call
        // already made.
        return (LinkType2)this.binder.model.linkTypeCell.getValue();
    }

}
