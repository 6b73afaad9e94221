/*
 * Clears the options view's second publisher by writing a NullableValue that holds null;
 * getOperands lists only that publisher, the single cell the task touches.
 */
package wmt.common.gui.views;

import portal.publishers.NullableValue;
import portal.publishers.OperandRunnable;
import portal.publishers.Stateful;

final class ResetValueTask
  implements OperandRunnable
{
  private OptionsView view;

  ResetValueTask(OptionsView parent)
  {
    this.view = parent;
  }

  public final void run()
  {
    this.view.secondPublisher.setValue(new NullableValue(null));
  }

  public final Stateful[] getOperands()
  {
    return new Stateful[] { this.view.secondPublisher };
  }
}
