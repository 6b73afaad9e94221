/*
 * Scrolls a table so the stored rectangle becomes visible when run. equals and hashCode both use
 * the rectangle and the table, so two runnables for the same table and area count as equal and can
 * be recognised as duplicates.
 */
package wmt.common.gui.views;

import java.awt.Rectangle;

import javax.swing.JTable;

final class ScrollRunnable
  implements Runnable
{
  private final Rectangle rectangle;
  private final JTable table;

  public ScrollRunnable(SortedTablePanel parent, JTable table, Rectangle rectangle)
  {
    this.table = table;
    this.rectangle = rectangle;
  }

  public final void run()
  {
    this.table.scrollRectToVisible(this.rectangle);
  }

  public final boolean equals(Object other)
  {
    if (this == other) return true;
    // Uses an exact class match rather than instanceof, so only ScrollRunnable instances can
    // compare equal.
    if ((other == null) || (getClass() != other.getClass())) return false;

    ScrollRunnable that = (ScrollRunnable)other;

    if (!this.rectangle.equals(that.rectangle)) {
      return false;
    }
    if (!this.table.equals(that.table)) {
      return false;
    }
    return true;
  }

  public final int hashCode()
  {
    int result;
    result = this.rectangle.hashCode();
    // Combines the two hashes as 31 times the rectangle's hash plus the table's, using the same
    // two fields that equals compares.
    result = 31 * result + this.table.hashCode();
    return result;
  }
}
