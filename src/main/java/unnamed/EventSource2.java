/*
 * Declares access to listeners, to publishers, to the events given for a publisher and an int, and
 * to an active flag.
 */
package unnamed;

import java.util.List;

import wmt.common.framework.EventOID;

public interface EventSource2 {
    public abstract List getListeners();

    public abstract wmt.common.framework.LinkStatusIcon[] getPublishers();

    public abstract EventOID[] getEvents(wmt.common.framework.LinkStatusIcon trapPublisher, int i);

    public abstract boolean isActive();
}
