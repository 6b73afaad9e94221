/*
 * Maps any input to its toString result; a null input throws NullPointerException.
 */
package wmt.common.components;

import portal.publishers.ReflectiveInvoker;

public final class ToStringTransform
  implements ReflectiveInvoker
{
  public final Object invoke(Object input)
  {
    return input.toString();
  }
}
