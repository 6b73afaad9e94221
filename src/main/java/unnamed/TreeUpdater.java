/*
 * Rebuilds the publisher tree of a PublisherGroup: refresh clears the group's items, seeds a pair
 * list with the port source and its listener, and walks the framework context through
 * collectNodes. Ring or protection contexts are expanded into their parent and root contexts, and
 * each other context gets a RadioPublishedTable built from the group's config, which is added to
 * items and paired with the group's events. The finished list is passed to the group's listeners
 * in one update call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.BoundPair;
import portal.publishers.RadioPublishedTable;
import wmt.common.framework.ContextId;

public class TreeUpdater implements Refreshable2
{
    TreeUpdater(final PublisherGroup state)
    {
	this.state = state;
    }

    /**
     * Leaves state null, so refresh fails until a group has been supplied by the other
     * constructor.
     */
    public TreeUpdater()
    {
	super();
    }

    private PublisherGroup state;

    public final void refresh()
    {
	// items is cleared first so that it holds only the tables built in this pass.
	this.state.items.clear();

	final List list = new ArrayList();
	list.add(
	    new BoundPair(this.state.portSource, this.state.listener));

	this.collectNodes(this.state.context
		.getFramework(),
	    list);

	this.state.listeners.update(list);
    }

    private void collectNodes(final ContextId context, final List list)
    {
	// A ring or protection context adds nothing while the port source is not settled or has no
	// selection; once it has, both its parent and root contexts are walked, each of which may
	// itself expand further.
	if (context.isRingOrProtection()) {
	    if (this.state.portSource.isSettled()) {
		final ProtectionInfo switcher2 =
		    this.state.portSource.getProtectionInfo2(context);

		if (switcher2.hasSelection()) {
		    this.collectNodes(
				      switcher2.getParentContext(),
				      list);
		    this.collectNodes(
				      switcher2.getRootContext(),
				      list);
		}
	    }
	} else {
	    // Leaf contexts get a scope derived from the group's context with this framework context,
	    // and a table built from it.
	    final Scope scope = this.state.context.withFramework(context);

	    final RadioPublishedTable publisher =
		(RadioPublishedTable) this.state.config
		    .create(scope);
	    this.state.items.add(publisher);
	    list.add(new BoundPair(publisher,
		                       this.state.events));
	}
    }

    /**
     * Returns a new PublisherGroup built from the arguments, not a TreeUpdater.
     */
    public static Refreshable5 create(
	    final Scope scope,
	    final SlotProtectionManager protectionManager,
	    final PublisherFactory4 factory)
    {
	return new PublisherGroup(
	                          scope,
	                          protectionManager,
	                          factory);
    }
}
