/*
 * Runnable that shows a PasswordPromptDialog with a localized prompt and stores the returned
 * characters in slot 0 of the caller's array, which is how the result leaves run.
 */
package wmt.common.components;

import unnamed.Messages;

final class TextLoadTask implements Runnable {
  private char[][] output;
  
  /**
   * The output array needs at least one slot, and its first element is overwritten.
   */
  TextLoadTask(UrlFetchThread owner, char[][] output) {
    this.output = output;
  }
  
  public final void run() {
    PasswordPromptDialog dialog = new PasswordPromptDialog();
    this.output[0] = dialog.promptPassword(Messages.passwordPrompt.get(new String[0]), true);
  }
}
