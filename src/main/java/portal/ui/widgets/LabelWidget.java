package portal.ui.widgets;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JLabel;

import portal.publishers.ConstantBinding;
import portal.publishers.Refreshable;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;

import unnamed.OptionalText;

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

    public final void setMnemonic(final char c) {
        this.label.setDisplayedMnemonic(c);
    }

    public final void setLabelFor(final Component component) {
        this.label.setLabelFor(component);
    }

    /**
     * The text follows the cell; with no status the label is always enabled.
     */
    public final void bind(final ValueCell text) {
        bindText(text, new ConstantBinding(new OptionalText(true, ""), (byte) 0));
    }

    /**
     * The text follows the first cell; the status (an OptionalText) gives the tooltip and enables
     * the label while its text is present.
     */
    public final void bindText(final ValueCell text, final ValueCell status) {
        this.binder.attachAll(new Subscribable[] { status, text }, (JComponent)this.label, new LabelStatusUpdater(this, text, status));
    }
}
