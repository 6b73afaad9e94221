/*
 * Checked exception that stores nothing from the TimeChooserDialog passed to it.
 */
package wmt.common.gui.views;

public final class ValidationException
  extends java.lang.Exception {
  
  public ValidationException(final TimeChooserDialog owner) {
  }
  
}
