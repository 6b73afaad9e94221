/*
 * On refresh, rebuilds the owner's tab combo from its AppDefinition list when secondaryView
 * reports all enabled, and otherwise only empties it. Each app's factory creates a view for a
 * context, and a null view means that context gets no tab for the app.
 */
package wmt.common.app;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

import portal.publishers.ValueCell;

import unnamed.PanelProvider;
import unnamed.Refreshable2;
import unnamed.Scope;

import wmt.common.framework.ContextId;

final class TabBuilder implements Refreshable2 {
    private final ContextId session;
	private final List candidates;
	private final Map sessionVersions;
	private final Scope resolver;
    private SetupPanel owner;

	TabBuilder(SetupPanel owner, ContextId session, final List candidates, final Map sessionVersions, final Scope resolver) {
		this.owner = owner;
        this.session = session;
		this.candidates = candidates;
		this.sessionVersions = sessionVersions;
		this.resolver = resolver;
	}

	public final void refresh() {
		if (this.owner.secondaryView.allEnabled()) {
			this.owner.combo.removeAll();
			final AppDefinition[] apps;
			final int count = (apps = this.owner.tabs).length;
			for (int index = 0; index < count; index ++) {
				final AppDefinition app = apps[index];
				if (this.candidates.size() > 1 && app.allowMultiple) {
					// with several candidates, multi-instance apps get one tab for the second candidate
					this.addTabFor(app, (ContextId) this.candidates.get(1));
				} else {
					// If the factory returns no view for the session, every candidate is tried,
					// including the session again. With candidates [S, A, B] and no view for S,
					// tabs may come from A and B.
					if (!this.addTabFor(app, this.session)) {
						final Iterator candidateIterator = this.candidates.iterator();
						while (candidateIterator.hasNext()) {
							final ContextId cView = (ContextId) candidateIterator.next();
							this.addTabFor(app, cView);
						}
					}
				}
			}
			this.owner.combo.tabsUpdated();
		} else {
			this.owner.combo.removeAll();
		}
	}

	private boolean addTabFor(final AppDefinition app, final ContextId session) {
		final PanelProvider provider;
		if ((provider = app.factory.createView(this.resolver.withFramework(session), null)) == null) {
			return false;
		}
		final JPanel panel = provider.getPanel();
		final boolean isZMA = session.isProtection();
		// Protection contexts and multi-instance apps get the bare name as the tab title. Other
		// apps get the name, a space and the session's version text.
		if (isZMA || app.allowMultiple) {
			this.owner.combo.addTab(app.name, panel);
		} else {
			// Relies on sessionVersions holding a cell for this context, which ReleaseLoader puts
			// there for every candidate.
			final String title = app.name + " " + ((String) ((ValueCell) this.sessionVersions.get(session)).getValue());
			this.owner.combo.addTab(title, panel);
		}
		return true;
	}

}
