/*
 * Fixed set of eight display levels, LEVEL_0 to LEVEL_7, each pairing a label taken from Strings
 * when the class initializes with an ordinal used for ordering; the private constructor allows no
 * other instances.
 */
package wmt.common.framework;

import unnamed.Strings;

/** Ordered display level with a label. */
public final class Level2
  implements Comparable  {

  public static final Level2 LEVEL_0 = new Level2(Strings.LEVEL_0_LABEL.format(), 0);
  public static final Level2 LEVEL_1 = new Level2(Strings.LEVEL_1_LABEL.format(), 1);
  public static final Level2 LEVEL_2 = new Level2(Strings.LEVEL_2_LABEL.format(), 2);
  public static final Level2 LEVEL_3 = new Level2(Strings.LEVEL_3_LABEL.format(), 3);

  public static final Level2 LEVEL_4;
  public static final Level2 LEVEL_5;

  static {
    LEVEL_4 = new Level2(Strings.LEVEL_4_LABEL.format(), 4);
    LEVEL_5 = new Level2(Strings.LEVEL_5_LABEL.format(), 5);
  }

  public static final Level2 LEVEL_6 = new Level2(Strings.LEVEL_6_LABEL.format(), 6);
  public static final Level2 LEVEL_7 = new Level2(Strings.LEVEL_7_LABEL.format(), 7);

  private Level2(String label, int ordinal) {
    assert label != null;
    this.ordinal = ordinal;
    this.label = label;
  }

  public final String toString() {
    return label;
  }

  /**
   * Result is the ordinal difference, so LEVEL_2 against LEVEL_5 gives 2 - 5 = -3; any non-Level2
   * argument, null included, yields 1.
   */
  public final int compareTo(Object that) {
    if (!(that instanceof Level2)) {
      return 1;
    }
    Level2 thatDisplayLevel = (Level2) that;
    return ordinal - thatDisplayLevel.ordinal;
  }

  private final String label;
  private final int ordinal;
}
