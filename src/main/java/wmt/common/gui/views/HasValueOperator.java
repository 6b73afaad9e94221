/*
 * Reports through DisplayFlags whether the source cell's NullableValue holds a non-null value; the
 * cell must itself hold a NullableValue, since it is cast and dereferenced.
 */
package wmt.common.gui.views;

import portal.publishers.NullableValue;
import portal.publishers.Operation2;
import portal.publishers.ValueCell;

import unnamed.DisplayFlags;

final class HasValueOperator
  implements Operation2
{
  private ValueCell source;

  HasValueOperator(OptionsView parent, ValueCell source)
  {
    this.source = source;
  }

  public final Object operate()
  {
    return ((NullableValue)this.source.getValue()).value != null ? 
      DisplayFlags.valueOf(true) : 
      DisplayFlags.valueOf(false);
  }
}
