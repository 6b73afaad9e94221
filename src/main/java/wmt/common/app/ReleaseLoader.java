/*
 * On refresh, gathers candidate contexts: the scope's framework, followed by the settings cell's
 * collection once that cell is settled. It maps each context to the version cell that
 * ConditionResolver gives for the scope switched to that context. The cells go to the owner's
 * secondaryView.attachAll, together with the owner's panel and a TabBuilder that shares the same
 * candidates and map.
 */
package wmt.common.app;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import portal.publishers.Subscribable;
import portal.publishers.ValueCell;

import unnamed.ConditionResolver;
import unnamed.Refreshable2;
import unnamed.Scope;

import wmt.common.framework.ContextId;

final class ReleaseLoader implements Refreshable2 {
    private SetupPanel owner;
	private ValueCell settings;
	private Scope resolver;

	public final void refresh() {
		final Map sessionVersions = new HashMap();
		final List candidates = new ArrayList();
		// While the cell is unsettled, the list and map stay empty, so nothing is attached and the
		// TabBuilder sees no candidates.
		if (this.settings.isSettled()) {
			candidates.add(this.resolver.getFramework());
			candidates.addAll((Collection) this.settings.getValue());
			final Iterator candidateIterator = candidates.iterator();
			while (candidateIterator.hasNext()) {
				final ContextId session = (ContextId) candidateIterator.next();
				sessionVersions.put(session, ConditionResolver.forScope(this.resolver.withFramework(session)).getVersionCell());
			}
		}
		owner.secondaryView.attachAll((Subscribable[]) sessionVersions.values().toArray(new Subscribable[0]), this.owner.panel, new TabBuilder(owner, this.resolver.getFramework(), candidates, sessionVersions, this.resolver));
	}

	ReleaseLoader(SetupPanel owner, final ValueCell settings, final Scope resolver) {
		this.owner = owner;		
		this.settings = settings;
		this.resolver = resolver;
	}
}
