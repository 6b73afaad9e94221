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

  public abstract int getValue();

  public abstract void setValue(int value);
}
