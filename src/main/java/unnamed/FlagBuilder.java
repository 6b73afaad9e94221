/*
 * Supplies capability-check publishers for a scope, passing the boolean fixed at construction to
 * PublisherFactory3.buildCapabilityCheck.
 */
package unnamed;

import portal.publishers.ValueCell;

final class FlagBuilder implements PublisherSource
{
    private boolean flag;


    FlagBuilder(final boolean flag)
    {
        this.flag = flag;
    }


    public final ValueCell createPublisher(Scope scope)
    {
        return PublisherFactory3.buildCapabilityCheck(scope, flag);
    }
}
