package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.SwingConstants;

/**
 * Renders icons in table cells.
 *
 */
public final class IconTableCellRenderer extends StripedCellRenderer {

    /**
     * Icons and tooltips keyed by cell value.
     */
    private final Map iconsByKey = new HashMap();

    /**
     * The current icon and label.
     */
    private IconTextPair currentIcon = null;

    /**
     * The icon width.
     */
    private int iconWidth = 16;

    /**
     * The icon height.
     */
    private int iconHeight = 16;

    /**
     * Whether icons are shown in cells that are not editable.
     */
    private boolean editable = true;

    /**
     * Constructs an icon table cell renderer.
     */
    public IconTableCellRenderer() {
        setOpaque(true);
        applySize();
    }

    /**
     * Registers the icon and tooltip shown for a cell value.
     *
     * @param key the cell value
     * @param icon the icon
     * @param tip the tooltip
     */
    public void putIcon(Object key, Icon icon, String tip) {
        // The key must not be null. Putting the same key again replaces the old icon and tooltip.
        Checks.requireNonNull(key);

        final IconTextPair iconstr = new IconTextPair(icon, tip);

        iconsByKey.put(key, iconstr);
        // The cached size only grows, to the largest icon registered. Replacing an icon never
        // shrinks it.
        updateSize(iconstr);
    }

    /**
     * Update cached icon height/width.
     *
     * @param icon icon currently rendered
     */
    private void updateSize(IconTextPair icon) {
        assert icon != null;

        // The icon must not be null; its size is read without a check.
        final Icon i = icon.getIcon();

        iconWidth = Math.max(iconWidth, i.getIconWidth());
        iconHeight = Math.max(iconHeight, i.getIconHeight());
        applySize();
    }

    /**
     * Computes the panel size based on icon dimensions.
     *
     */
    private void applySize() {
        // Adds 2 pixels of padding on each side, so a 16 by 16 icon gives 20 by 20.
        final Dimension dim =
                new Dimension(iconWidth + 4, iconHeight + 4);

        setMinimumSize(dim);
        setPreferredSize(dim);
    }

    /**
     * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable,
     * Object, boolean, boolean, int, int)
     */
    public Component getTableCellRendererComponent(JTable table,
            Object value,
            boolean isSelected,
            boolean hasFocus,
            int row,
            int column) {

        // The superclass gets null so it draws only the striped background and selection, with no
        // text for the value.
        super.getTableCellRendererComponent(table, null,
                                            isSelected, hasFocus, row,
                                            column);

        final boolean doIcon;
        // Icons are always shown while editable is true. The field is never changed in this class,
        // so the table's editability check does not affect the result.
        if (editable || table.isCellEditable(row, column)) {
            doIcon = true;
        } else {
            doIcon = false;
        }

        if (doIcon) {

            IconTextPair pair = null;

            // Null values and keys that are not registered show no icon and no tooltip.
            if (value != null) {
                pair = (IconTextPair) iconsByKey.get(value);
            }

            if (pair == null) {
                pair = null;
            }

            Icon icon = null;
            String tip = null;

            if (pair != null) {
                icon = pair.getIcon();

                tip = pair.getLabel();
            }

            setText(null);
            setIcon(icon);
            setHorizontalAlignment(SwingConstants.CENTER);
            setToolTipText(tip);
            // The tooltip is also used as the accessible description so screen readers announce
            // the icon.
            this.getAccessibleContext().setAccessibleDescription(tip);

        } else {
            // With no icon the text and tooltip keep whatever the superclass set.
            setIcon(null);
        }

        return this;
    }
}
