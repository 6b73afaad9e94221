/*
 * For each tree in the account's tree list, reads the allowed port modes of the slots reached
 * through it, keyed by address. readValue resolves the component registry and the tree list
 * through the publish context and then walks every tree into one shared map. Ring and protection
 * nodes descend into both children. Only a slot whose secondary device is local and whose state is
 * empty gets its port-mode table read by addAllowedValues.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import wmt.common.app.ConfigException;
import wmt.common.framework.ContextId;
import syviza.definition.MibDefinitions;

final class ResultCollector implements portal.publishers.ValueReader
{
	private Scope query;

	ResultCollector(Scope query)
	{
		this.query = query;
	}

	private void collectEntries(portal.publishers.PublishContext context,
                            AdTree tree,
                            HashMap map,
                            ComponentRegistry registry) throws ConfigException
	{
		// The left subtree is handled by recursion and the right subtree by reassigning tree and
		// looping. Any node that is neither a slot nor a ring/protection ends the walk.
		for (;;) {
			ContextId address = tree.getAd();
			Set set = (Set) CollectionUtils.putIfAbsent(map, address, new HashSet());
			if (address.isSlot()) {
				// Only slot addresses reach resolveContext.
				StatusPresenter _state = registry.resolveContext(address);
				if (_state.getSecondaryDevice().isLocal()) {
					if (_state.getState().isEmpty()) {
						addAllowedValues(query, context, address, set);
					}
				}
				break;
			} else if (address.isRingOrProtection()) {
				// recursively collect port entries from left subtree
                collectEntries(context, tree.getChild(0), map, registry);
				// collect port entries from right subtree
                tree = tree.getChild(1);
				continue;
			}
			break;
		}
	}

	private static void addAllowedValues(Scope scope, portal.publishers.PublishContext context, ContextId ad, Set set)
			throws ConfigException
	{
		portal.publishers.ExtendedRows allowed = (portal.publishers.ExtendedRows)
                                                          context.requireValid(ad, scope.withFramework (ad).tableAll(MibDefinitions.portModeColumn));
		for (int j = 0; j < allowed.size2(); j++) {
			int code = ((PortMode2) allowed.getCell(j, MibDefinitions.portModeColumn)).intValue();
			try {
				// A code that lookupOrThrow rejects is still added, through fallbackValue, so no
				// row is dropped.
				set.add(PortMode2.converter.lookupOrThrow(code));
			} catch (UnsupportedMibEncodingException e) {
				set.add(PortMode2.converter.fallbackValue(code));
			}
		}
		// ONE and NONE are removed after collecting, so they never appear in a set even when the
		// table lists them.
		set.remove(PortMode2.ONE);
		set.remove(PortMode2.NONE);
	}

	public final Object readValue(portal.publishers.PublishContext context) throws ConfigException
    {
        ComponentRegistry registry = (ComponentRegistry) context.requireValid(StatePublisherFactory.PUBLISHER_KEY_A,
                ComponentRegistry.forScope(query));
		portal.publishers.ValueCell trees = (portal.publishers.ValueCell) context.requireValid(StatePublisherFactory.PUBLISHER_KEY_B,
                AccountSource.forAccount(query));
        HashMap map = new HashMap();
		// Every tree writes into the same map, so an address reached from several trees
		// accumulates all of its modes in one set.
		for (Iterator i = ((List) trees.getValue()).iterator(); i.hasNext(); ) {
			AdTree ptree = (AdTree)i.next();
			collectEntries(context, ptree, map, registry);
		}
		return map;
	}
}
