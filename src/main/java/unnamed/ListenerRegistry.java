/*
 * Process-wide registry that maps device types to lists of ValueFactory objects. dispatch() asks
 * each factory registered for a device type to create a view for a scope and shows it over the
 * stored top component. The constructor registers one ViewFactory2 under the rac type.
 * initialize() must run before getInstance(), which returns null until then, and each later call
 * replaces the instance along with its registrations.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;

import portal.publishers.Operations;
import portal.publishers.ValueFactory;
import wmt.common.framework.DeviceType;

public final class ListenerRegistry
{

	// ======================================================================
	// Class Data
	// ======================================================================

	private static ListenerRegistry instance;

	// ======================================================================
	// Instance Data
	// ======================================================================

	private final Map listenersByType = new HashMap();
	private final JComponent component;

	// ======================================================================
	// Constructors
	// ======================================================================

	private ListenerRegistry(final JComponent component_)
	{
		component = component_;
		((List)CollectionUtils.putIfAbsent(listenersByType,
			DeviceType.racType, new ArrayList())).add(new ViewFactory2());
	}

	// ======================================================================
	// Public Methods
	// ======================================================================

	public final void dispatch(final DeviceType deviceType, final Scope context)
	{
		final List listeners =
					(List)listenersByType.get(deviceType);

		// A device type with no registrations finds no list, and nothing is shown.
		if (listeners != null)
			for (Iterator iter = listeners.iterator(); iter.hasNext();)
				Operations.showOverComponent(component,
					((ValueFactory)iter.next()).create(context), true);
	}

	public static void initialize(final JComponent topComponent_)
	{ instance = new ListenerRegistry(topComponent_); }

	public static ListenerRegistry getInstance()
	{ return (instance); }

}
