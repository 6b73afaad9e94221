package portal.diagnostics.ethernet;

import javax.swing.JComponent;

/**
 * The cached widget of one channel: its component and the detail view shown beside it.
 */
final class ComponentPair implements ValueWidget {
    private JComponent component;
    private JComponent detailView;

    ComponentPair(EthernetComponentFactory owner, JComponent component, JComponent detailView) {
        this.component = component;
        this.detailView = detailView;
    }

    public final JComponent getComponent() {
        return component;
    }

    public final JComponent getLabelComponent() {
        return detailView;
    }

    /**
     * The detail view is shown only for the selected channel.
     */
    public final void setSelected(boolean selected) {
        detailView.setVisible(selected);
    }
}
