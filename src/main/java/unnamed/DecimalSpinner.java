/*
 * A spinner over a BigDecimal model whose tooltip summarises its limits, its step and an optional
 * extra message. Each setter that changes something the tooltip shows calls updateToolTip
 * afterwards. Minimum and maximum are kept twice: the model holds the widened limit that actually
 * bounds the value, while the override fields hold the limit shown to the user. The editor is a
 * formatted-text editor built with the current decimal format, and setFormat pushes later formats
 * into it.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.SpinnerModel;
import javax.swing.plaf.ColorUIResource;
import javax.swing.text.NumberFormatter;

public final class DecimalSpinner extends ValidatingSpinner {

    private DecimalFormat format = null;
    /**
     * Registered in the constructor, so it is attached before any later value change.
     */
    private final ChangeForwarder changeListener = new ChangeForwarder(this);

    private String extraText = "";

    private BigDecimal minimumOverride;
    private BigDecimal maximumOverride;

    public DecimalSpinner(final int decimals) {
        super(new BigDecimalSpinnerModel(decimals));
        addChangeListener(changeListener);
    }

    public DecimalSpinner() {
        // Defaults to three decimals.
        this(3);
    }

    public final void setExtraText(final String text) {
        this.extraText = text;
        updateToolTip();
    }

    /**
     * Shows a status message in the tooltip; the same as setExtraText.
     */
    public final void showMessage(final String message) {
        setExtraText(message);
    }

    /**
     * The listener is told each time the spinner's value changes (the validator dispatch).
     */
    public final void addCommitListener(final ActionEventListener listener) {
        addValidator(listener);
    }

    public final void setModel(final SpinnerModel model) {
        // Other model types are stopped here only with assertions enabled; otherwise the cast in
        // getSpinnerModel fails for them later.
        assert model instanceof BigDecimalSpinnerModel;
        super.setModel(model);
        updateToolTip();
    }

    /**
     * Sets the step size (the model's resolution) and rebuilds the tooltip, which shows it.
     */
    public final void setStep(final BigDecimal step) {
        getSpinnerModel().setStepSize(step);
        updateToolTip();
    }

    /**
     * newMax is what the tooltip shows, while the model's maximum is the larger of the two
     * arguments (the limit widened to the current value), e.g. 10 and 12 give 12.
     */
    public final void setMaximum(final BigDecimal newMax, final BigDecimal maxOverride) {
        getSpinnerModel().setMaximum(newMax.max(maxOverride));
        maximumOverride = newMax;
        updateToolTip();
    }

    /**
     * newMin is what the tooltip shows, while the model's minimum is the smaller of the two
     * arguments, e.g. 2 and 1 give 1.
     */
    public final void setMinimum(final BigDecimal newMin, final BigDecimal minOverride) {
        getSpinnerModel().setMinimum(newMin.min(minOverride));
        minimumOverride = newMin;
        updateToolTip();
    }

    /**
     * Goes through setStepSize rather than the spinner's setValue.
     */
    public final void setValue2(final BigDecimal newValue) {
        getSpinnerModel().setStepSize(newValue);
    }

    public final void setFormat(final DecimalFormat format) {
        if (format == null) throw new NullPointerException();
        // An equal format is ignored and causes no repaint or revalidation; the first call always
        // applies, since the field starts as null.
        if (!format.equals(this.format)) {
            this.format = format;
            getFormatEditor().applyFormat(format);
            repaint();
            revalidate();
        }
    }

    public final void setForeground(final Color color) {
        super.setForeground(color);
        // Colours installed by the look and feel as UI resources stay on the spinner only, while
        // explicit colours also reach the editor; setEditorColor pushes any colour to both.
        if (!(color instanceof ColorUIResource)) getEditor().setForeground(color);
    }

    public final void setEditorColor(Color color) {
        super.setForeground(color);
        getEditor().setForeground(color);
    }

    protected final JComponent createEditor(final SpinnerModel model) {
        assert model instanceof BigDecimalSpinnerModel;
        // The format is null until setFormat is first called.
        return new FormattedSpinnerEditor(this, this, format);
    }

    private FormattedSpinnerEditor getFormatEditor() {
        final JComponent result = getEditor();
        assert result instanceof FormattedSpinnerEditor;
        return (FormattedSpinnerEditor)result;
    }

    final BigDecimalSpinnerModel getSpinnerModel() {
        final SpinnerModel model = getModel();
        assert model instanceof BigDecimalSpinnerModel;
        return (BigDecimalSpinnerModel)model;
    }

    final void updateToolTip() {
        final BigDecimalSpinnerModel model = getSpinnerModel();
        StringBuffer sb = new StringBuffer();
        try {
            final NumberFormatter formatter = getFormatEditor().getFormatter2();
            // Parts are joined by two spaces in the order maximum, minimum, step, and the extra
            // text always starts on a new line after them.
            if (getMaximumValue(model) != null) {
                sb.append(Strings.MAXIMUM_LABEL.format());
                // Limits are rescaled to the model's scale with its display rounding before
                // formatting, while the step is formatted as stored.
                sb.append(formatter.valueToString(withScale(model, getMaximumValue(model))));
            }
            if (getMinimumValue(model) != null) {
                if (sb.length() > 0) sb.append("  ");
                sb.append(Strings.MINIMUM_LABEL.format() + " ");
                sb.append(formatter.valueToString(withScale(model, getMinimumValue(model))));
            }
            if (model.getStepSize() != null) {
                if (sb.length() > 0) sb.append("  ");
                sb.append(Strings.STEP_SIZE_LABEL.format() + " ");
                sb.append(formatter.valueToString(model.getStepSize()));
            }
            if (extraText != null && !extraText.equals("")) {
                if (sb.length() > 0) sb.append("  ");
                sb.append("\n");
                sb.append(extraText);
            }
        } catch (ParseException e) {
            // A formatting failure yields no tooltip at all rather than a partial one.
            assert false;
            sb = new StringBuffer();
        }

        if (sb.length() > 0) setToolTipText(HexCodec.formatMultiline(sb.toString())); else setToolTipText(null);
    }

    private Comparable getMinimumValue(final BigDecimalSpinnerModel model) {
        // Once a shown limit is set it wins, even when the model holds a wider one.
        if (minimumOverride != null) return minimumOverride;
        return model.getMinimum();
    }

    private Comparable getMaximumValue(final BigDecimalSpinnerModel model) {
        if (maximumOverride != null) return maximumOverride;
        return model.getMaximum();
    }

    private static Comparable withScale(final BigDecimalSpinnerModel model, Comparable n) {
        if (n instanceof BigDecimal) n = ((BigDecimal)n).setScale(model.getScale(), model.getDisplayScale());
        return n;
    }

    /**
     * The same as getColumnSize, under the name the panels use.
     */
    public final Dimension getPreferredSizeFor(int columns) {
        return getColumnSize(columns);
    }

    /**
     * The text field of the spinner's editor.
     */
    public final JFormattedTextField getTextField() {
        return getFormatEditor().getTextField();
    }

    public final Dimension getColumnSize(int columns) {
        final FontMetrics fm = getFontMetrics(getFont());

        // The width is the width of m times the column count plus the first button found, e.g. 8
        // px per m, 5 columns and a 15 px button give 55; the height stays the spinner's preferred
        // height.
        int width = fm.charWidth('m') * columns;

        final Dimension d = getPreferredSize();

        final Component[] components = getComponents();
        for (int i = 0; i < components.length; ++i) {
            final Component ic = components[i];
            if (ic instanceof JButton) {
                width += ic.getPreferredSize().width;
                break;
            }
        }

        return new Dimension(width, d.height);
    }
}
