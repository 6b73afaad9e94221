/*
 * Closed set of three clock sources, each pairing a display label with the code 0, 1 or 2. The
 * constructor is private, so these are the only instances and they can be compared by reference.
 */
package wmt.common.sensormodels;

import unnamed.Strings;

public final class ClockSource
{
  private final String label;
  private final int code;
  public static final ClockSource NONE = new ClockSource("None", 0);
  public static final ClockSource SOURCE_B = new ClockSource(Strings.CLOCK_SOURCE_1_NAME.format(new String[0]), 1);
  public static final ClockSource SOURCE_C = new ClockSource(Strings.CLOCK_SOURCE_2_NAME.format(new String[0]), 2);
  
  private ClockSource(String paramString, int paramInt)
  {
    assert (paramString != null);
    this.label = paramString;
    this.code = paramInt;
  }
  
  public String toString()
  {
    return this.label;
  }
  
  public int getCode()
  {
    return this.code;
  }
  
  /**
   * Reverse of getCode: 0, 1 and 2 return the shared instances, and any other code, such as 3 or
   * -1, throws IllegalArgumentException.
   */
  public static ClockSource fromCode(int paramInt)
  {
    switch (paramInt)
    {
    case 0: 
      return NONE;
    case 1: 
      return SOURCE_B;
    case 2: 
      return SOURCE_C;
    }
    throw new IllegalArgumentException("'NpcTdmClockSource '" + paramInt + "' not supported");
  }
}
