/*
 * Captures an AsyncFormat and its notifier so that AsyncFormat.parsePending can be run on them
 * later as a Runnable.
 */
package portal.ui.widgets;

final class PendingRefreshCall implements Runnable {
 private AsyncFormat owner;
 private TextGuardedNotifier textField;

 PendingRefreshCall(final AsyncFormat owner, final TextGuardedNotifier textField) {
  this.owner = owner;
  this.textField = textField;
 }

 public final void run() {
  AsyncFormat.parsePending(this.owner, this.textField);
 }
}
