/*
 * Defines three fixed conflict choices, Overwrite, Append and Cancel, with ordinals 0 to 2, as
 * enum-like constants on AbstractEnum.
 */
package unnamed;

public final class ConflictAction extends AbstractEnum {
  private ConflictAction(String s, int n) {
    super(s, n);
  }
  public static final ConflictAction Overwrite = new ConflictAction("Overwrite", 0);
  public static final ConflictAction Append = new ConflictAction("Append", 1);
  public static final ConflictAction Cancel = new ConflictAction("Cancel", 2);
  private static final ConflictAction[] VALUES;
  static {
    // A clone of VALUES is registered, so the class keeps its own array.
    ConflictAction[] values = (VALUES = new ConflictAction[]{Overwrite, Append, Cancel}).clone();
    // registers the constants with the enum base class
    AbstractEnum.register(values, ConflictAction.class);
  }
}
