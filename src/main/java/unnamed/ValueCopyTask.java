/*
 * Copies the source cell's current value into the target cell each time it runs; the value is read
 * at run time, not at construction. getOperands reports both cells, source first.
 */
package unnamed;

final class ValueCopyTask implements portal.publishers.OperandRunnable {
  private portal.publishers.ValueCell target;
  private portal.publishers.ValueCell source;

  ValueCopyTask(PublisherRegistry ct, final portal.publishers.ValueCell to,
                final portal.publishers.ValueCell from) {
    target = to;
    source = from;
  }

  /**
   * Performs the Runnable task.
   */
  public final void run() {
    target.setValue(source.getValue());
  }

  public final portal.publishers.Stateful[] getOperands() {
    return new portal.publishers.Stateful[] {source, target};
  }
}
