/*
 * Builds a new PublisherPanel from the stored scope and component registry each time operate is
 * called.
 */
package unnamed;

import portal.publishers.Operation2;

final class PublisherPanelFactory implements Operation2 {
	private Scope source;
	private ComponentRegistry options;

	PublisherPanelFactory(Scope newSource, ComponentRegistry newOptions) {
		this.source = newSource;
		this.options = newOptions;
	}

	public final Object operate() {
		return new PublisherPanel(source, this.options);
	}
}
