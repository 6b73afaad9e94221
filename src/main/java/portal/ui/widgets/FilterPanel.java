/*
 * Builds a panel whose row layout holds one or two component builders and fills them for a given
 * scope. The constructor creates both builders and attaches them with their visibility conditions
 * once. Each populate call then clears the two shared value maps, asks the builders for
 * publishers, and passes the maps and a visibility publisher to the layout. The second builder is
 * used only for a multi-scope at debug message level.
 */
package portal.ui.widgets;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;

import portal.publishers.ConstantBinding;
import portal.publishers.ValueCell;

import unnamed.ProtocolRouter;
import unnamed.Scope;
import unnamed.VisibilityCondition;

import wmt.common.framework.MessageLevel;

/**
 * Panel that holds one or two component builders, depending on the scope
 * being shown.
 */
public final class FilterPanel {
	private final ComponentBuilder leftBuilder;
	private final ComponentBuilder rightBuilder;
	private final ConstrainedRowLayout layout;
	private final JPanel panel;
	/**
	 * Both maps are filled by the builders and passed to the layout; the same instances are reused
	 * on every populate call.
	 */
	private final Map primaryValues = new HashMap();
	private final Map secondaryValues = new HashMap();

	public FilterPanel(SourceProvider sourceProvider) {
		this.panel = new JPanel();
		this.layout = new ConstrainedRowLayout(FilterPanel.this.panel, 6, 6);
		FilterPanel.this.panel.setLayout(FilterPanel.this.layout);

		this.leftBuilder = sourceProvider.getSource();
		// The provider is called twice, so the left and right builders come from separate calls.
		this.rightBuilder = sourceProvider.getSource();

		FilterPanel.this.leftBuilder.attachTo(FilterPanel.this.panel, new VisibilityCondition(2));
		FilterPanel.this.rightBuilder.attachTo(FilterPanel.this.panel, new VisibilityCondition(3));
	}

	public final void populate(Scope scope, ProtocolRouter router, MessageLevel messageLevel) {
		// Clearing first stops entries from a previous scope from surviving into the new one,
		// because these same map instances are handed out again below.
		FilterPanel.this.primaryValues.clear();
		FilterPanel.this.secondaryValues.clear();

		if (scope.isMultiScope()) {
			if (messageLevel == MessageLevel.debug) {
				final ValueCell sourcePublisher = FilterPanel.this.leftBuilder.createPublisher(scope.first(), router, FilterPanel.this.primaryValues);
				FilterPanel.this.rightBuilder.createPublisher(scope.second(), router, FilterPanel.this.secondaryValues);
				// The layout receives the true flag and the left builder's publisher; the
				// secondary map is filled by the right builder.
				FilterPanel.this.layout.setState(true, sourcePublisher, FilterPanel.this.primaryValues, FilterPanel.this.secondaryValues);
			} else {
				FilterPanel.this.leftBuilder.createPublisher(scope, router, FilterPanel.this.primaryValues);
				// Otherwise the whole scope goes to the left builder, the secondary map stays
				// empty, and ConstantBinding.TRUE is passed as the publisher.
				FilterPanel.this.layout.setState(false, ConstantBinding.TRUE, FilterPanel.this.primaryValues, FilterPanel.this.secondaryValues);
			}
		} else {
			FilterPanel.this.leftBuilder.createPublisher(scope, router, FilterPanel.this.primaryValues);
			FilterPanel.this.layout.setState(false, ConstantBinding.TRUE, FilterPanel.this.primaryValues, FilterPanel.this.secondaryValues);
		}
	}

	public final JPanel getPanel() {
		return FilterPanel.this.panel;
	}
}
