/*
 * Checked exception for framework errors that carries only a message.
 */
package wmt.common.framework;

public final class FrameworkException
  extends Exception {

  public FrameworkException(String message) {
    super(message);
  }
}
