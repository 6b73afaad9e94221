/*
 * Keeps no state from its arguments, and any equals call throws a RuntimeException.
 */
package wmt.common.components;

public final class UnsupportedKey
{
  public UnsupportedKey(StatusLabel source, Priority target)
  {
  }
  
  public final boolean equals(Object other)
  {
    throw new RuntimeException("Not supported");
  }
}
