package portal.ui.widgets;

import javax.swing.JComponent;
import javax.swing.JLabel;

import portal.publishers.Refreshable;

/**
 * Label whose text follows a refreshable when one is given; the no-arg form stays static.
 */
public final class LabelWidget
implements ComponentHolder {
    final JLabel label = new JLabel();
    private final WidgetUpdateHelper binder = new WidgetUpdateHelper();

    public LabelWidget() {
    }

    public LabelWidget(final Refreshable refreshable) {
        this.binder.attach(refreshable, (JComponent)this.label, new DescriptionUpdater(this, refreshable));
    }

    @Override
    public final JComponent getEditorComponent() {
        return (JComponent)this.label;
    }

    public final JComponent getComponent() {
        return getEditorComponent();
    }
}
