package unnamed;

public interface IndexedSlot extends wmt.common.framework.ServiceModel
{
  /**
   * Single-byte constant shared by every implementation.
   */
  public static final byte[] padding =
  {
    0
  };

  /**
   * The unknown-address value, under the name sensors use when a MAC read fails: padding.
   */
  public static final byte[] DEFAULT = padding;

  public abstract int getValue();

  public abstract void setValue(int value);
}
