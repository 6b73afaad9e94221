/*
 * Eighteen counters decoded from a raw memory block, printed as fixed-width columns, and summed
 * across items for one hour. The byte constructor reads sixteen longs at 8-byte steps from offsets
 * 0 to 120, then two ints at 128 and 132 multiplied by 100. Field numbers do not follow offset
 * order in several places. aggregate adds every field from each valid item's entry for the hour,
 * then divides the last two by the array length.
 */
package wmt.common.components;

import unnamed.HexCodec;

public final class UsageStats {
  
  private long stat0;
  
  private long stat1;
  
  private long stat2;
  
  private long stat3;
  
  private long stat4;
  
  private long stat5;
  
  private long stat6;
  
  private long stat7;
  
  private long stat8;
  
  private long stat9;
  
  private long stat10;
  
  private long stat11;
  
  private long stat12;
  
  private long stat13;
  
  private long stat14;
  
  private long stat15;
  
  private long stat16;
  
  private long stat17;
  
  /**
   * The block must cover at least 136 bytes, since the last int starts at 132. Offset 8 goes to
   * stat2 and offset 16 to stat1. The ints are widened by the 100L factor, so a raw 7 becomes 700
   * with no int overflow.
   */
  public UsageStats(byte[] memory) {
    ByteReader reader = new ByteReader(memory);
    this.stat0  = reader.readLong(0);
    this.stat2  = reader.readLong(8);
    this.stat1  = reader.readLong(16);
    this.stat6  = reader.readLong(24);
    this.stat3  = reader.readLong(32);
    this.stat5  = reader.readLong(40);
    this.stat4  = reader.readLong(48);
    this.stat7  = reader.readLong(56);
    this.stat8  = reader.readLong(64);
    this.stat9  = reader.readLong(72);
    this.stat10 = reader.readLong(80);
    this.stat11 = reader.readLong(88);
    this.stat12 = reader.readLong(96);
    this.stat13 = reader.readLong(104);
    this.stat14 = reader.readLong(112);
    this.stat15 = reader.readLong(120);
    this.stat16 = (reader.readInt(128)) * 100L;
    this.stat17 = (reader.readInt(132)) * 100L;
  }
  
  /**
   * All counters start at zero, which gives aggregate its starting sums.
   */
  public UsageStats() {}
  
  public final long getStat0() { return this.stat0; }
  
  public final long getStat1() { return this.stat1; }
  
  public final long getStat2() { return this.stat2; }
  
  public final long getStat3() { return this.stat3; }
  
  public final long getStat4() { return this.stat4; }
  
  public final long getStat5() { return this.stat5; }
  
  public final long getStat6() { return this.stat6; }
  
  public final long getStat8() { return this.stat8; }
  
  public final long getStat9() { return this.stat9; }
  
  public final long getStat10() { return this.stat10; }
  
  public final long getStat11() { return this.stat11; }
  
  public final long getStat12() { return this.stat12; }
  
  public final long getStat13() { return this.stat13; }
  
  public final long getStat14() { return this.stat14; }
  
  public final long getStat15() { return this.stat15; }
  
  public final long getStat16() { return this.stat16; }
  
  public final long getStat17() { return this.stat17; }
  
  /**
   * Writes eighteen 12-character columns, with stat10 placed before stat9.
   */
  public final String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append(formatField(this.stat0,  12));
    buffer.append(formatField(this.stat1,  12));
    buffer.append(formatField(this.stat2,  12));
    buffer.append(formatField(this.stat3,  12));
    buffer.append(formatField(this.stat4,  12));
    buffer.append(formatField(this.stat5,  12));
    buffer.append(formatField(this.stat6,  12));
    buffer.append(formatField(this.stat7,  12));
    buffer.append(formatField(this.stat8,  12));
    buffer.append(formatField(this.stat10, 12));
    buffer.append(formatField(this.stat9,  12));
    buffer.append(formatField(this.stat11, 12));
    buffer.append(formatField(this.stat12, 12));
    buffer.append(formatField(this.stat13, 12));
    buffer.append(formatField(this.stat14, 12));
    buffer.append(formatField(this.stat15, 12));
    buffer.append(formatField(this.stat16, 12));
    buffer.append(formatField(this.stat17, 12));
    return buffer.toString();
  }
  
  /**
   * Converts the number to decimal text and pads it with spaces to 12 characters through
   * HexCodec.pad.
   */
  private static String formatField(long number, int size) {
    return HexCodec.pad(number + "", 12, ' ', true);
  }

  /**
   * Each valid element must be an IndexedItemSet or a ClassCastException follows, and invalid
   * elements are skipped. The divisor counts every element, valid or not: with three items, one of
   * them invalid, stat16 values 300 and 600 sum to 900, and 900 / 3 gives 300. Long division
   * truncates the result. An empty array reaches a division by zero and throws
   * ArithmeticException.
   */
  public static UsageStats aggregate(Combinable[] list, int hour) {
    UsageStats sumResult = new UsageStats();
    for (int i = 0; i < list.length; i++) {
      if (list[i].isValid()) {
        UsageStats partial = ((IndexedItemSet) list[i]).getItem(hour);
        sumResult.stat10 += partial.stat10;
        sumResult.stat9  += partial.stat9;
        sumResult.stat8  += partial.stat8;
        sumResult.stat2  += partial.stat2;
        sumResult.stat6  += partial.stat6;
        sumResult.stat13 += partial.stat13;
        sumResult.stat14 += partial.stat14;
        sumResult.stat1  += partial.stat1;
        sumResult.stat7  += partial.stat7;
        sumResult.stat12 += partial.stat12;
        sumResult.stat0  += partial.stat0;
        sumResult.stat16 += partial.stat16;
        sumResult.stat5  += partial.stat5;
        sumResult.stat15 += partial.stat15;
        sumResult.stat4  += partial.stat4;
        sumResult.stat11 += partial.stat11;
        sumResult.stat3  += partial.stat3;
        sumResult.stat17 += partial.stat17;
      }
    }
    // the last two values are averaged over all items
    sumResult.stat16 /= list.length;
    sumResult.stat17 /= list.length;
    return sumResult;
  }
  
}
