package portal.ui.widgets;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JLabel;

import portal.publishers.ValueCell;

import unnamed.DisplayStyle;
import unnamed.EnumBase;
import unnamed.EnumRegistry;
import unnamed.LabelFormatter;
import unnamed.Refreshable2;
import unnamed.TreeDebugWindow;

import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * A caption and the label of an enum value, sized to the widest label of the enum's registry.
 * The empty text shows while the value is not settled.
 */
public final class EnumValueLabel implements LabeledWidget, Refreshable2 {
    private final JLabel caption = new JLabel();
    private final JLabel valueLabel = new JLabel();
    private final String emptyText;
    private final WidgetUpdateHelper binder = new WidgetUpdateHelper();
    private ValueCell source;

    public EnumValueLabel(LabelFormatter caption, LabelFormatter empty, String tooltip) {
        this.caption.setText(caption.format());
        this.caption.setLabelFor(this.valueLabel);
        this.emptyText = empty.format();
        this.valueLabel.setForeground(PortalLookAndFeel.getColor("LiveDataValues"));
        this.valueLabel.setToolTipText(tooltip);
        this.valueLabel.setText(this.emptyText);
    }

    /**
     * Fixes the width to the widest label of the registry, plus a margin of 10 pixels.
     */
    public final void setRegistry(EnumRegistry registry) {
        int width = this.valueLabel.getFontMetrics(this.valueLabel.getFont()).stringWidth(this.emptyText);
        EnumBase[] entries = registry.values();
        for (int i = 0; i < entries.length; i++) {
            width = Math.max(width, this.valueLabel.getFontMetrics(this.valueLabel.getFont()).stringWidth(entries[i].getLabel()));
        }
        this.valueLabel.setPreferredSize(new Dimension(width + 10, this.valueLabel.getPreferredSize().height));
    }

    /**
     * Call once: every call adds another binding. The style does not change this label.
     */
    public final void bind(ValueCell source, DisplayStyle style) {
        this.source = source;
        this.binder.attach(source, this.valueLabel, this);
        TreeDebugWindow.showInspector(this.valueLabel, source);
    }

    public final void refresh() {
        if (this.source.isSettled() && this.source.getValue() != null) {
            this.valueLabel.setText(((EnumBase) this.source.getValue()).getLabel());
        } else {
            this.valueLabel.setText(this.emptyText);
        }
    }

    public final JComponent getEditorComponent() {
        return this.valueLabel;
    }

    public final JComponent getLabelComponent() {
        return this.caption;
    }

    public final JComponent getLabel() {
        return this.caption;
    }
}
