/*
 * Operation that writes the START cold-boot mode into a value check when run and declares that
 * check as its only operand; the panel passed to the constructor is not kept.
 */
package unnamed;

import portal.publishers.OperandRunnable;
import portal.publishers.Stateful;
import portal.publishers.ValueCheck;
import syviza.definition.IduColdBootMode;

final class StatusResetTask
  implements OperandRunnable
{
  private ValueCheck statusSink;

  StatusResetTask(SettingsPanel3 paramSettingsPanel3, ValueCheck paramValueCheck)
  {
    this.statusSink = paramValueCheck;
  }

  public final void run()
  {
    this.statusSink.setValue(IduColdBootMode.START);
  }

  public final Stateful[] getOperands()
  {
    return new Stateful[] { this.statusSink };
  }
}
