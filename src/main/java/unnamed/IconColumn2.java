/*
 * Defines a table column with no column-specific editor that draws severity icons through one
 * shared tooltip renderer, with its width taken from the normal icon.
 */
package unnamed;

import javax.swing.ImageIcon;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.BracketedElement;
import portal.publishers.Checkable;
import wmt.common.gui.utilities.Icons;

public final class IconColumn2 extends AbstractColumnDefinition {

  private final SeverityTooltipRenderer renderer = new SeverityTooltipRenderer();
  /**
   * All three icons are loaded once, when the class initializes, and every instance shares them.
   */
  static final ImageIcon normalIcon = Icons.NORMAL.getIcon();
  static final ImageIcon warningIcon = Icons.WARNING.getIcon();
  static final ImageIcon errorIcon = Icons.ERROR.getIcon();

  public IconColumn2(String label, Checkable severityState, byte visibilityMask) {
    super(label, severityState, false);
    sorted(normalIcon.getIconWidth(), false);
  }

  private IconColumn2(String label, Checkable severityState) {
    super(label, severityState, false);
    sorted(normalIcon.getIconWidth(), false);
  }

  public static ColumnSpec create(String header, BracketedElement severityState) {
    return new IconColumn2(header, severityState);
  }

  public TableCellRenderer createRenderer() {
    // The same renderer instance comes back on every call, so all cells of this column share it.
    return renderer;
  }

  public TableCellEditor createEditor() {
    // Null means this column supplies no editor of its own.
    return null;
  }
}
