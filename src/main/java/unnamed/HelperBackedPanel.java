/*
 * Builds a PortBank from the tree and database at construction, registers all of its values as
 * models with the polling base class, and returns that same bank from getModel.
 */
package unnamed;

import wmt.common.framework.AvailabilityComponent;
import wmt.common.framework.NamedHandler;

public final class HelperBackedPanel extends ModelPollingService implements ModelProvider
{
    private PortBank helper;


    public HelperBackedPanel(
        final NamedHandler parent, final PublisherDatabase db, final AdTree tree,
        final AvailabilityComponent source)
    {
        super(parent, source);
        helper = PortBank.create(tree, db);
        addModels(helper.getAllValues());
    }


    protected final void refreshState()
    {
        super.refreshState();
    }


    public final PortBank getModel()
    {
        return helper;
    }
}
