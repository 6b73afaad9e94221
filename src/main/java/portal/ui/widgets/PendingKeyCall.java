/*
 * Runnable that hands its stored text to the notifier, which rejects the edit only if the field
 * still shows that same text.
 */
package portal.ui.widgets;

final class PendingKeyCall implements Runnable {
 private String key;
 private TextGuardedNotifier notifier;

 PendingKeyCall(final AsyncFormat owner, final TextGuardedNotifier textField, final String key) {
  notifier = textField;
  this.key = key;
 }

 public final void run() {
  notifier.notifyIfMatches(key);
 }
}
