/*
 * Fixed set of three scan modes, full, quick and none, with ordinals 0, 1 and 2, built on
 * AbstractEnum.
 */
package wmt.common.components;

import unnamed.AbstractEnum;

public final class ScanMode
  extends AbstractEnum
{
  public static final ScanMode full = new ScanMode("full", 0);
  
  public static final ScanMode quick = new ScanMode("quick", 1);
  
  public static final ScanMode none = new ScanMode("none", 2);
  
  /**
   * Private, so these three constants are the only instances.
   */
  private ScanMode(String name, int ordinal) {
    super(name, ordinal);
  }
  
  static {
    // Registers the three values under ScanMode.class.
    AbstractEnum.registerValues((new ScanMode[] {full, quick, none}).clone(), ScanMode.class);
  }
}
