/*
 * Splits a ConfigTableWidget into two views that can be placed apart. The constructor detaches the
 * selector component from the widget's panel, so getPrimaryView and getSecondaryView return
 * separate components. refresh rebinds the editor through QosMapType.bindEditor with the stored
 * owner.
 */
package portal.config.ethernet.erps;

import javax.swing.JComponent;

import portal.publishers.ValueCell;
import portal.ui.widgets.PublisherBindable;

import unnamed.Scope;

public final class DualPanelView
{
    final ConfigTableWidget panelSet;
    final PublisherBindable container;

    private QosMapType owner;
    
    public DualPanelView(QosMapType owner, ConfigTableWidget panelSet, PublisherBindable container) {
    	this.owner = owner;
        this.panelSet = panelSet;
        // The selector is detached here, once, so it appears only where a caller places the
        // component that getSecondaryView returns.
        this.panelSet.getPanel().remove(this.panelSet.getSelectorComponent());
        this.container = container;
    }
    
    public JComponent getPrimaryView() {
        return this.panelSet.getPanel();
    }
    
    public JComponent getSecondaryView() {
        return this.panelSet.getSelectorComponent();
    }
    
    public void refresh(final Scope context, final ValueCell sourceContext, final ValueCell tableContext) {
    	QosMapType.bindEditor(this.owner, context, this, sourceContext, tableContext);
    }
}
