/*
 * Copies the options view's first publisher value into its second publisher, wrapped in a new
 * NullableValue; getOperands names both publishers, the written one first, as the cells the task
 * touches.
 */
package wmt.common.gui.views;

import portal.publishers.NullableValue;
import portal.publishers.OperandRunnable;
import portal.publishers.Stateful;

final class CopyValueTask
  implements OperandRunnable
{
  private OptionsView view;

  CopyValueTask(OptionsView parent)
  {
    this.view = parent;
  }

  public final void run()
  {
    this.view.secondPublisher.setValue(new NullableValue(this.view.firstPublisher.getValue()));
  }

  public final Stateful[] getOperands()
  {
    return new Stateful[] { this.view.secondPublisher, this.view.firstPublisher };
  }
}
