/*
 * Runnable that passes its owner and both publisher cells to AlarmHistoryPanel.exportWithDialog;
 * getOperands returns the same two cells, first then second, as its operands.
 */
package unnamed;

import portal.publishers.OperandRunnable;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

final class RunBothPublishers implements OperandRunnable {
  private ValueCell firstPublisher;
  private ValueCell secondPublisher;
  private AlarmHistoryPanel owner;
  RunBothPublishers(AlarmHistoryPanel owner, ValueCell firstPublisher, ValueCell secondPublisher) {
    this.owner=owner;
    this.firstPublisher=firstPublisher;
    this.secondPublisher=secondPublisher;
  }
  public final Stateful[] getOperands() {
    return new Stateful[]{this.firstPublisher, this.secondPublisher};
  }
  public final void run() {
    AlarmHistoryPanel.exportWithDialog(this.owner, this.firstPublisher, this.secondPublisher);
  }
}
