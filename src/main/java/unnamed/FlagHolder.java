/*
 * Holds one boolean flag in a value row; setting the flag returns a changed copy instead of
 * altering the current holder.
 */
package unnamed;

import portal.publishers.Checkable;
import portal.publishers.NamedColumn;
import portal.publishers.ValueRow;

public final class FlagHolder
{
  private final ValueRow row;
  private static final Checkable FLAG_KEY = new NamedColumn(true);

  public FlagHolder()
  {
    this.row = new ValueRow();
  }

  /**
   * Copies the row, so setting the flag on the copy leaves the source holder unchanged.
   */
  private FlagHolder(FlagHolder other)
  {
    this.row = new ValueRow(other.row);
  }

  public final FlagHolder withFlag()
  {
    FlagHolder copy = new FlagHolder(this);
    copy.row.setValue(FLAG_KEY, DisplayFlags.box(true));
    return copy;
  }

  /**
   * The same as withFlag, under the name the plugin views use.
   */
  public final FlagHolder enabled()
  {
    return withFlag();
  }

  /**
   * Reads the flag through putIfAbsent with false as the default, so a holder whose flag was never
   * set reports false.
   */
  public final Boolean isFlagged()
  {
    return (Boolean)this.row.putIfAbsent(FLAG_KEY, DisplayFlags.box(false));
  }
}
