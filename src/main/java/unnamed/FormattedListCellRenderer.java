/*
 * List renderer that passes each value through an optional java.text.Format before default
 * rendering; without a formatter, values are rendered as given.
 */
package unnamed;

import java.awt.Component;
import java.text.Format;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Custom formatter for JList
 */
public final class FormattedListCellRenderer extends DefaultListCellRenderer {
    private Format formatter = null;

    /** Constructor. */
    public FormattedListCellRenderer() {
    }

    /** Constructor. */
    public FormattedListCellRenderer(Format format) {
        setFormatter(format);
    }

    /**
     * sets a custom formatter for the renderer.
     *
     * @param source the formatter.
     */
    public void setFormatter(Format source) {
        // Null is rejected, so once a formatter is set it cannot be cleared through this setter.
        Checks.requireNonNull(source);
        formatter = source;
    }

    public Component getListCellRendererComponent(
            JList list, Object object, int row,
            boolean selected, boolean cellHasFocus) {
        if (formatter != null) {
            try {
                // Format.format throws IllegalArgumentException for objects it cannot format; any
                // exception here renders the cell as an empty string instead.
                object = formatter.format(object);
            } catch (Exception ex) {
                object = "";
            }
        }

        return super.getListCellRendererComponent(list, object, row,
                selected, cellHasFocus);
    }
}
