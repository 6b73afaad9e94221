package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.util.List;

import javax.accessibility.AccessibleContext;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.border.Border;

import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * Renderer for EnumerationSet type. The icons to be shown are in
 * value as an array of wmt.common.framework.NamedItem objects.
 */
public final class EnumerationSetCellRenderer extends StripedCellRenderer {

  /**
   * Number of columns to show per row
   */
  private final int columnSpan;

  /**
   * Show this many items, at minimum
   */
  private final int minItems;

  /**
   * Size of each icon in pixels
   */
  private final Dimension iconSize;

  /**
   * A border for this object, no focus
   */
  private final Border normalBorder;

  /**
   * A border for this object, with focus
   */
  private final Border selectedBorder;

  /**
   * Construct a renderer for AbstractStatusIcon elements.
   * <p>
   * This constructor will use the largest size in pixels out of all icons
   * in the supplied StatusIcon.
   * <p>
   * @param aStatusIcon Use the icons in this Enumeration to display.
   * @param wantMinItems Show this many items.
   */
  public EnumerationSetCellRenderer(final wmt.common.framework.AbstractStatusIcon aStatusIcon,
                                    final int wantMinItems) {

    // The arguments after wantMinItems are ignored by the private constructor.
    this(maxIconSize(aStatusIcon.getAllValues()),
                                         wantMinItems,
                                         1,
                                         1,
                                         2,
                                         0,
                                         1);

  }

  /**
   * Return the size of the largest icon in the set of icons.
   * <p>
   * @param someItems Find the largest icon of this array
   * @return the largest width and height of the icons in the array
   */
  private static Dimension maxIconSize(final wmt.common.framework.NamedItem[] someItems) {

    // An empty array gives a size of 0 by 0.
    Dimension trialSize = new Dimension(0, 0);

    final wmt.common.framework.NamedItem[] items = someItems;

    final int count = items.length;

    for (int index = 0; index < count; ++index) {

          final wmt.common.framework.NamedItem item = items[index];

      final Icon icon = item.getIcon();

      // Every item must have an icon; a null icon throws here.
      final Dimension size = new Dimension(icon.getIconWidth(), icon.getIconHeight());

      trialSize = new Dimension (Math.max(trialSize.width, size.width),
                                 Math.max(trialSize.height, size.height));

    }

    return trialSize;

  }

  /**
   * Construct a renderer for wmt.common.framework.NamedItem types.
   * <p>
   * @param aCellSize size of each icon
   * @param wantMinItems Show this many items.
   * @param top not used
   * @param left not used
   * @param bottom not used
   * @param right not used
   * @param more not used
   */
  private EnumerationSetCellRenderer(final Dimension aCellSize,
                                     final int wantMinItems,
                                     final int top,
                                     final int left,
                                     final int bottom,
                                     final int right,
                                     final int more) {

    this.iconSize = aCellSize;

    // Items are always laid out one per column in a single row.
    final int wantRowLimit = 1;

    this.columnSpan = wantRowLimit;

    this.minItems = wantMinItems;

    final int borderTop = 1;

    final int borderLeft = 2;

    final int borderBottom = 1;

    final int borderRight = 0;

    final int gapSize = 1;

    // Padding is 1 on top, 2 on the left, 1 on the bottom and 0 on the right.
    normalBorder = BorderFactory.createEmptyBorder(borderTop, borderLeft, borderBottom, borderRight);

    final Color blackLine = PortalLookAndFeel.getColor("PrimaryTwo");

    // The focus border keeps the cell size by shrinking the padding by the line width.
    this.selectedBorder = BorderFactory.createCompoundBorder(
                                                             BorderFactory.createLineBorder(blackLine, gapSize),
                                                             BorderFactory.createEmptyBorder(Math.max(0, borderTop - gapSize),
                                                                                             Math.max(0, borderLeft - gapSize),
                                                                                             Math.max(0, borderBottom - gapSize),
                                                                                             Math.max(0, borderRight - gapSize)));

  }

  /**
   * Return a Component containing the icons of the cell value.
   * <p>
   * @param table the JTable that is asking the renderer to draw
   * @param value the value of the cell to be rendered: a List or an array of NamedItem
   * @param isSelected is the cell selected
   * @param hasFocus true if the cell has focus
   * @param row  the row of the cell to render
   * @param column the column of the cell to render
   * @return the component used for drawing the cell
   */
  public final Component getTableCellRendererComponent (final JTable table,
                                                  Object value,
                                                  final boolean isSelected,
                                                  final boolean hasFocus,
                                                  final int row,
                                                  final int column) {

    // A List is converted to an array so both cell value forms take the same path; any element
    // that is not a NamedItem throws ArrayStoreException.
    if (value instanceof List<?>) {

      final List<?> v = (List<?>) value;

      value = v.toArray(new wmt.common.framework.NamedItem[0]);

    }

    // A new panel is built for every cell paint, not reused.
    final wmt.common.gui.utilities.IconRowPanel target = new wmt.common.gui.utilities.IconRowPanel();

    final JComponent result = target.createIconRow((wmt.common.framework.NamedItem[])value, iconSize, minItems, columnSpan);

    // Unselected rows take the striped color of their row.
    result.setBackground(isSelected ? table.getSelectionBackground() : getRowColor(row, table));

    if (hasFocus) {

      result.setBorder(selectedBorder);

    }
    else {

      result.setBorder(normalBorder);

    }

    final AccessibleContext ac = result.getAccessibleContext();

    final String acReader = makeAccessibleDescription("EnumerationSet", (wmt.common.framework.NamedItem[])value, minItems);

    ac.setAccessibleDescription(acReader);

    return result;

  }

  /**
   * Build the accessible description: the prefix followed by the label of each
   * item, padded with empty entries up to the minimum number of items.
   */
  private static String makeAccessibleDescription(final String prefix,
                                                  final wmt.common.framework.NamedItem[] items,
                                                  final int wantMinItems) {

    String description = prefix;

    int shown = 0;

    // A null or empty array adds no labels.
    if ((items != null) && (items.length > 0)) {

      for (int index = 0; index < items.length; ++index) {

        ++shown;

        // Each label is followed by a space, so the description ends with a space.
        description = new StringBuffer().append(description).append(items[index].getTitle()).append(" ").toString();

      }

    }

    // When there are fewer items than wantMinItems, an empty-item label is added for each missing
    // slot, which matches the icon row shown.
    for (int index = shown; index < wantMinItems; ++index) {

      description = new StringBuffer().append(description).append(Strings.emptyItemLabel.get(new String[] {})).append(" ").toString();

    }

    return description;

  }

}
