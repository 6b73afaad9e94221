/*
 * Renders Decimal table cells in one of three ways. Editable cells show a DecimalSpinner whose
 * bounds come from the ValueProvider for that row. Editable header-row markers show an empty
 * spinner on a darker background. Read-only cells show a non-editable RestrictedTextField. A
 * single spinner and a single label are reused for every cell, so each call must reset their
 * colours, borders, bounds and value. renderCell runs the same path, then overrides colour and
 * tooltip from a validation message set. setTooltip stores text that becomes the spinner's extra
 * text or, for read-only cells, the label's HTML tooltip.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.math.BigDecimal;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import wmt.common.framework.SortedValueSet;
import wmt.common.gui.utilities.ComponentUtils;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class BoundedIntSpinnerRenderer extends DefaultTableCellRenderer implements ValidatingCellRenderer {
    /**
     * Shared by all editable cells; its model is reconfigured on every render.
     */
    private DecimalSpinner spinner;
    private RestrictedTextField label;
    private ValueProvider column;
    /**
     * Digit count handed to the DecimalSpinner at construction.
     */
    private int scale;
    private String tooltip;
    /**
     * Absolute ceiling set on the spinner model before the per-row limits are applied.
     */
    private final BigDecimal maximum;

    public BoundedIntSpinnerRenderer(boolean selectAll, boolean readOnly, int maximumDigits, BigDecimal maximum, ValueProvider limit) {
        this.label = new RestrictedTextField();
        this.scale = maximumDigits;
        this.maximum = maximum;
        this.spinner = new DecimalSpinner(this.scale);
        // The label is greyed out only when the renderer is built read-only.
        this.label.setEnabled(!readOnly);
        this.label.setBorder(null);
        // Numbers are right-aligned.
        this.setHorizontalAlignment(SwingConstants.RIGHT);
        this.spinner.getTextField().setHorizontalAlignment(SwingConstants.RIGHT);
        this.label.setHorizontalAlignment(SwingConstants.RIGHT);
        this.label.setEditable(false);
        this.spinner.setBorder(null);
        this.column = limit;
    }

    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col) {
        // A null value is drawn by the default renderer as the literal text "<null>".
        if (value == null) {
            return super.getTableCellRendererComponent(table, "<null>", isSelected, hasFocus, row, col);
        } else {
            assert value instanceof Decimal || value == HeaderRowTableModel.HEADER_ROW || value instanceof Decimal : " was " + value;

            // Called for its side effects: it sets this renderer's selection and focus background,
            // foreground and border, which the next lines copy onto the label and spinner.
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col);
            this.label.setBackground(this.getBackground());
            this.spinner.getTextField().setBackground(this.getBackground());
            this.label.setBorder(this.getBorder());
            this.spinner.setBorder(this.getBorder());
            // Which widget is used depends on the table model's editability, not on the readOnly
            // flag.
            if (table.getModel().isCellEditable(row, col)) {
                if (value == HeaderRowTableModel.HEADER_ROW) {
                    JSpinner spinnerPanel = new JSpinner(new EmptySpinnerModel(this));
                    JComponent tffc = spinnerPanel.getEditor();
                    Color panel = this.getBackground();
                    // Darkens each colour channel by ten percent; for example, a background of
                    // 200,200,200 becomes 180,180,180, since 200 times 0.9 is 180.
                    double factor = 0.9D;
                    ComponentUtils.setBackgroundRecursive(tffc, new Color((int) ((double) panel.getRed() * factor), (int) ((double) panel.getGreen() * factor), (int) ((double) panel.getBlue() * factor)));
                    // Fixed 24-pixel height with zero width, so the layout decides the width.
                    spinnerPanel.setMinimumSize(new Dimension(0, 24));
                    spinnerPanel.setPreferredSize(new Dimension(0, 24));
                    spinnerPanel.setMaximumSize(new Dimension(0, 24));
                    JPanel panel1 = new JPanel();
                    panel1.setBackground(this.getBackground());
                    panel1.setBorder(null);
                    panel1.setLayout(new FormLayout());
                    panel1.add(spinnerPanel, new LayoutSpec(0, 0, 1, 1, 1.0D, 1.0D, 10, 2, new Insets(0, 0, 0, 0), 0, 0));
                    return panel1;
                } else {
                    // Assumes the spinner's model is a BigDecimalSpinnerModel; any other model
                    // makes this cast throw.
                    BigDecimalSpinnerModel smod = (BigDecimalSpinnerModel) this.spinner.getModel();
                    BigDecimal dec = ((Decimal) value).bigDecimalValue();
                    // The model's maximum is widened first, so the new limits can be applied
                    // without rejecting the current value.
                    smod.setMaximum(this.maximum);
                    if (this.column == null) {
                        System.out.println("BoundedIntSpinnerRenderer::getTableCellRendererComponent ");
                    }

                    Decimal uprOrig = this.column.getUpperLimit(row);
                    BigDecimal upr = uprOrig.bigDecimalValue();
                    BigDecimal bottom = this.column.getLowerLimit(row).bigDecimalValue();
                    this.spinner.setMaximum(upr, dec);
                    this.spinner.setMinimum(bottom, dec);
                    this.spinner.setValue(dec);
                    // values outside the row's limits are drawn in the error colour
                    this.spinner.setEditorColor(dec.compareTo(upr.max(dec).min(bottom)) == 0 ? this.getForeground() : PortalLookAndFeel.errorColor);
                    this.spinner.setMinimumSize(new Dimension(0, 24));
                    this.spinner.setPreferredSize(new Dimension(0, 24));
                    this.spinner.setMaximumSize(new Dimension(0, 24));
                    // May be null when setTooltip was never called.
                    this.spinner.setExtraText(this.tooltip);
                    JPanel panel2 = new JPanel();
                    panel2.setBackground(this.getBackground());
                    panel2.setBorder(null);
                    panel2.setLayout(new FormLayout());
                    panel2.add(this.spinner, new LayoutSpec(0, 0, 1, 1, 1.0D, 1.0D, 10, 2, new Insets(0, 0, 0, 0), 0, 0));
                    // Copies the spinner's tooltip to the wrapping panel, so hovering anywhere
                    // over the cell shows it.
                    panel2.setToolTipText(this.spinner.getToolTipText());
                    return panel2;
                }
            } else {
                // Read-only cells, including header-row markers in non-editable cells, show
                // value.toString().
                this.label.setText(value.toString());
                this.label.setToolTipText((String) null);
                this.label.setPreferredSize(new Dimension(0, 24));
                if (this.tooltip != null) {
                    // Multi-line tooltip text is converted by StringUtils.toHtmlLines and wrapped
                    // in html tags so a Swing tooltip shows each line.
                    this.label.setToolTipText("<html>" + StringUtils.toHtmlLines(this.tooltip) + "</html>");
                } else {
                    this.label.setToolTipText((String) null);
                }

                return this.label;
            }
        }
    }

    public final void setTooltip(String tips) {
        this.tooltip = tips;
    }

    /**
     * With validation messages, the spinner's text field turns to the error colour and the
     * returned component's tooltip becomes the messages' display string. This happens even when
     * that component is the label. Without messages, the spinner foreground is set to black and
     * its tooltip is restored.
     */
    public final Component renderCell(JTable table, Object value, boolean selected, boolean z3, int i, int j, SortedValueSet validation) {
        JComponent comp = (JComponent) this.getTableCellRendererComponent(table, value, selected, z3, i, j);
        if (!validation.isEmpty()) {
            this.spinner.getTextField().setForeground(PortalLookAndFeel.getColor("Error"));
            comp.setToolTipText(validation.toDisplayString());
        } else {
            this.spinner.setForeground(Color.black);
            comp.setToolTipText(this.spinner.getToolTipText());
        }

        return comp;
    }
}
