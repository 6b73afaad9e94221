/*
 * Runnable carrying a text and its decoded contents. The notifier accepts the contents into the
 * editor only if the field still shows that text, so a result for an outdated text is dropped.
 */
package portal.ui.widgets;

final class PendingValueCall implements Runnable {
 private String value;
 private TextGuardedNotifier notifier;
 private Object pendingContents;

 PendingValueCall(final AsyncFormat owner, final TextGuardedNotifier notifyTo, final String pendingValue, final Object pendingContents) {
  notifier = notifyTo;
  value = pendingValue;
  this.pendingContents = pendingContents;
 }

 public final void run() {
  notifier.notifyIfMatches(value, this.pendingContents);
 }
}
