/*
 * Refresh callback that rebuilds a summary view's entry list from the contexts paired with the
 * root, adding derived entries for some device types. A fresh list is built on every call and
 * compared with the view's current entries. Only when the two differ are the entries replaced,
 * regrouped through the scope and rebound to the title.
 */
package wmt.common.gui.views;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.Scope;
import unnamed.ComponentRegistry;
import unnamed.Refreshable2;
import unnamed.StatusPresenter;
import unnamed.SlotProtectionManager;

import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;
import wmt.common.framework.Mode;

/**
 * updates the list of items to display
 */
final class ListRefreshTask implements Refreshable2
{
	private SlotProtectionManager provider;
	private ContextId root;
	private ComponentRegistry mapper;
	private Scope filter;
	private SummaryView owner;

	ListRefreshTask( SummaryView view, SlotProtectionManager manager, ContextId context, ComponentRegistry registry, Scope scope )
	{
		owner = view;
		provider = manager;
		root = context;
		mapper = registry;
		filter = scope;
	}

	public void refresh()
	{
		final List list;
		final Iterator i;

		list = new ArrayList();

		i = SlotProtectionManager.collectPaired( provider, root ).iterator();

		// A slot is already the first entry of collectPaired, and a ring or protection node is
		// not an entry itself.
		if ( !root.isSlot() && !root.isRingOrProtection() ) {
			list.add( root );
		}

		while ( i.hasNext() ) {
			final ContextId second = (ContextId) i.next();

			final StatusPresenter m = mapper.resolveContext( second );
			list.add( second );

			// For a device where isRac holds, its findOdu context follows it: the racSpeType
			// device adds two copies suffixed ALPHA and BETA, and any other such device adds one
			// unsuffixed.
			if ( m.getDevice().isRac() ) {
				if ( m.getDevice() == DeviceType.racSpeType ) {
					list.add( second.findOdu().withSuffix( Mode.ALPHA ) );
					list.add( second.findOdu().withSuffix( Mode.BETA ) );
				} else {
					list.add( second.findOdu() );
				}
			}
		}

		// An equal list leaves the groups and title bindings untouched, so a refresh that changes
		// nothing rebuilds nothing.
		if ( !owner.entries.equals( list ) ) {
			owner.entries.clear();
			owner.entries.addAll( list );

			owner.groups = SummaryView.toGroups( filter, list );

			owner.title.attachAll( owner.groups, owner.contentPanel, owner.listener );
		}
	}
}
