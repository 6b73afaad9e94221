package portal.publishers;

import java.util.List;

import unnamed.Expression2;
import unnamed.Messages;
import unnamed.PublisherTransactionManager;
import unnamed.Refreshable2;
import unnamed.ReflectionUtils;

/**
 * PublishedErrors forward wiggle, synchronize and unwiggle requests to a published scalar.
 * <p/>
 * In addition a static method can wiggle a list of errors.
 */
public final class PublishedErrors implements Expression2, Wigglable, MessageProvider {

  public PublishedErrors(SwitchableOperand field) {
    _scalar = field;
  }

  public final boolean equals(Object o) {
    return ReflectionUtils.reflectionEquals(this, o);
  }

  public final int hashCode() {
    return ReflectionUtils.reflectionHashCode(this);
  }

  /**
   * Examine the given error bundles and attach some change listeners
   *
   * @param errors  to add to and remove from
   * @param refresh to use
   */
  public static void wiggle(List errors, Refreshable2 refresh) {
    // The refresh must not already be wrapped, since it is wrapped here as part of the unwiggle
    // task.
    assert !PublisherTransactionManager.isWrappedChange(refresh);

    PublisherTransactionManager manager = PublisherTransactionManager.current();
    // The unwiggle task is wrapped before the wiggle runs, so changes during the transaction reach
    // it.
    Refreshable2 update = manager.wrapChange(new UnwiggleTask(refresh, errors));
    manager.runInTransaction(new WiggleRunner(errors, update));
  }

  /**
   * @return message to use
   */
  public final Object getMessage() {
    StringBuffer sb = new StringBuffer();

    sb.append(Messages.MESSAGE_PREFIX.format(new String[0]) + " ");
    return sb.toString();
  }

  /**
   * Call wiggle on the scalar field content
   */
  public final void wiggle() {
    _scalar.activate();
  }

  /**
   * Set value to current value
   */
  public final void synchronize() {
    _scalar.copyPrimaryIfReady();
  }

  /**
   * Remove listeners
   */
  public final void unwiggle() {
    _scalar.deactivate();
  }

  /**
   * Keep track of the field here
   */
  private final SwitchableOperand _scalar;
}
