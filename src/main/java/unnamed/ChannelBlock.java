/*
 * Defines sixteen fixed channel blocks with codes spaced 0x1000 apart, from 0 to 0xF000, each
 * labelled by its decimal code. It also provides shared BigDecimal limits of 0, 1 and 0xFFFF, and
 * normalize, which folds negative ints into the unsigned 16-bit range.
 */
package unnamed;

import java.math.BigDecimal;

public final class ChannelBlock
{
  private final String label;
  private final int code;
  /**
   * The char literal widens to 65535, the top of the unsigned 16-bit range that normalize relies
   * on.
   */
  private static final BigDecimal maxValue = BigDecimalMath.fromInt('\uFFFF');
  private static final BigDecimal minValue = BigDecimalMath.fromInt(0);
  private static final BigDecimal one = BigDecimalMath.fromInt(1);
  /**
   * ZERO is the only public block; the others are private statics.
   */
  public static ChannelBlock ZERO = new ChannelBlock(0);
  private static ChannelBlock BLOCK_1 = new ChannelBlock('\u1000');
  private static ChannelBlock BLOCK_2 = new ChannelBlock('\u2000');
  private static ChannelBlock BLOCK_3 = new ChannelBlock('\u3000');
  private static ChannelBlock BLOCK_4 = new ChannelBlock('\u4000');
  private static ChannelBlock BLOCK_5 = new ChannelBlock('\u5000');
  private static ChannelBlock BLOCK_6 = new ChannelBlock('\u6000');
  private static ChannelBlock BLOCK_7 = new ChannelBlock('\u7000');
  private static ChannelBlock BLOCK_8 = new ChannelBlock('\u8000');
  private static ChannelBlock BLOCK_9 = new ChannelBlock('\u9000');
  private static ChannelBlock BLOCK_10 = new ChannelBlock('\uA000');
  private static ChannelBlock BLOCK_11 = new ChannelBlock('\uB000');
  private static ChannelBlock BLOCK_12 = new ChannelBlock('\uC000');
  private static ChannelBlock BLOCK_13 = new ChannelBlock('\uD000');
  private static ChannelBlock BLOCK_14 = new ChannelBlock('\uE000');
  private static ChannelBlock BLOCK_15 = new ChannelBlock('\uF000');
  
  private ChannelBlock(int code)
  {
    this.code = code;
    // The label is the decimal form of the code, for example 0x1000 gives "4096" and 0xF000 gives
    // "61440".
    label = String.valueOf(this.code);
    int[] bounds = {this.code - one.intValue() / 2, this.code + one.intValue() / 2 - 1};
  }
  
  public final String toString()
  { return label; }
  public final int getCode()
  { return code; }
  
  // maps a negative value into the unsigned range above it
  public static int normalize(int value)
  {
    // For example -1 becomes 65535 + 1 - 1 = 65535, and -65536 becomes 0. Values below -65536 stay
    // negative, and non-negative values, even above 65535, pass through unchanged.
    if(value < 0)
      value = maxValue.intValue() + 1 + value;
    return value;
  }
  
  /**
   * These getters hand out the shared static instances rather than new ones.
   */
  public static BigDecimal getMaxValue()
  { return maxValue; }
  public static BigDecimal getMinValue()
  { return minValue; }
  public static BigDecimal getOne()
  { return one; }
  
  static
  {
    ChannelBlock[] allBlocks = new ChannelBlock[]
    {
      ZERO,
      BLOCK_1,
      BLOCK_2,
      BLOCK_3,
      BLOCK_4,
      BLOCK_5,
      BLOCK_6,
      BLOCK_7,
      BLOCK_8,
      BLOCK_9,
      BLOCK_10,
      BLOCK_11,
      BLOCK_12,
      BLOCK_13,
      BLOCK_14,
      BLOCK_15,      
    };
  }
}
