/*
 * Shows a live value in a read-only label. The label is styled like a text field by taking the
 * border of a non-editable JTextField and is coloured as live data. Its caption is shown in a
 * north panel. bind attaches the value and enabled cells with a TooltipUpdater2 action and
 * registers the label with TreeDebugWindow. The width is fixed by updateWidth to fit the widest
 * enum label. Text changes go through setLabelText, which keeps that width while letting the
 * height follow the text. "..." is shown until a value arrives.
 */
package portal.ui.widgets;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

import unnamed.EnumBase;
import unnamed.LabelFormatter;
import unnamed.TreeDebugWindow;
import unnamed.PanelFactory;
import unnamed.EnumRegistry;

import wmt.common.gui.utilities.PortalLookAndFeel;

public final class WidthAwareValueLabel implements LabeledWidget {

    // Defaults

    final LabelFormatter formatter;

    // View fields

    final JLabel valueLabel = new JLabel();
    final JLabel captionLabel = new JLabel();
    /**
     * Stays 0 until updateWidth runs, so earlier texts get a preferred width of 0.
     */
    private int labelWidth;

    // Update

    final WidgetUpdateHelper loader = new WidgetUpdateHelper();

    public WidthAwareValueLabel(LabelFormatter caption, LabelFormatter formatter, LabelFormatter secondaryFormatter) {
            this.formatter = formatter;
            valueLabel.setForeground(PortalLookAndFeel.getColor("LiveDataValues"));
            JTextField field;
            (field = new JTextField()).setEditable(false);
            valueLabel.setBorder(field.getBorder());
            valueLabel.setName("LABEL");
            if (caption != null) {
                captionLabel.setText(caption.formatStrings(new String[0]));
            }
            setLabelText("...");
    }

    public final void bind(portal.publishers.ValueCell valueSource, portal.publishers.ValueCell enabledSource) {
        loader.attachAll(new portal.publishers.Subscribable[]{valueSource, enabledSource}, valueLabel, new TooltipUpdater2(this, enabledSource, valueSource));
        TreeDebugWindow.showInspector(this.valueLabel, valueSource);
    }

    private void setLabelText(String s) {
        // The preferred size is cleared first so the height is computed for the new text rather
        // than kept from the old size.
        valueLabel.setPreferredSize(null);
        valueLabel.setText(s);
        // Only the height comes from the text; the width is pinned, so changing values do not make
        // the layout jump.
        valueLabel.setPreferredSize(new Dimension(labelWidth, valueLabel.getPreferredSize().height));
    }

    public final JComponent getLabelComponent() {
        return PanelFactory.createNorthPanel(captionLabel);
    }

    public final JComponent getComponent() {
        return valueLabel;
    }

    public final JComponent getEditorComponent() {
        return valueLabel;
    }

    /**
     * Width set by the next text change, not at once. Example: if the widest label measures 80
     * pixels, labelWidth becomes 90. An empty registry gives 10.
     */
    public final void updateWidth(EnumRegistry registry) {
        int i = 0;
        for (EnumBase entry: registry.values()) {
            i = Math.max(i, valueLabel.getFontMetrics(valueLabel.getFont()).stringWidth(
                    entry.getLabel()));
        }
        labelWidth = i + 10;
    }

    void resetLabelText() {
        setLabelText("...");
    }

    void updateLabelText(String s) {
        setLabelText(s);
    }

    /**
     * Static entry points that put the label back to "..." or show a given text.
     */
    static void loadValue(WidthAwareValueLabel label) {
        label.resetLabelText();
    }

    static void saveValue(WidthAwareValueLabel label, String s) {
        label.updateLabelText(s);
    }
}
