/*
 * An operand-aware runnable whose operands are a value cell and the change publisher of the
 * owner's list widget. Running it starts a RefreshTask3 wrapped around this task inside a new
 * publisher transaction stack.
 */
package wmt.common.gui.views;

import portal.publishers.OperandRunnable;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

import unnamed.PublisherTransactionManager;

final class DependencyTask implements OperandRunnable {
  private ValueCell resource;
  final SupportPanel owner;

  DependencyTask(SupportPanel owner, ValueCell resource) {
    this.owner = owner;
    this.resource = resource;
  }

  public final void run() {
    PublisherTransactionManager.runInNewStack(new RefreshTask3(this));
  }

  public final Stateful[] getOperands() {
    return new Stateful[] { resource, owner.listWidget.getChanges() };
  }
}
