/*
 * Starts a delta accumulator one time, on the first refresh at which its publisher has settled and
 * the accumulator has not yet started.
 */
package portal.config.ethernet.erps;

import portal.publishers.DeltaAccumulator;
import portal.publishers.ValueCell;
import unnamed.Refreshable2;

final class OnceStarter implements Refreshable2
{
    private ValueCell publisher;
    private DeltaAccumulator link;
    private boolean done;

    OnceStarter(EthernetConfigPanel3 owner, ValueCell publisher, DeltaAccumulator link)
    {
        super();
        this.publisher = publisher;
        this.link = link;

        this.done = false;
    }


    public void refresh()
    {
        if (publisher.isSettled() && !link.isStarted() && !done)
        {
            // Set before starting so later refreshes never prepare or start it again, even if it
            // stops.
            done = true;
            link.prepare();
            link.start();
        }
    }
}
