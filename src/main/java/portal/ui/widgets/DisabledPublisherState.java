/*
 * Composite publisher that ignores its combo widget argument and always reports that it is not
 * pending.
 */
package portal.ui.widgets;

import portal.publishers.CompositePublisher2;

final class DisabledPublisherState extends CompositePublisher2 {

  DisabledPublisherState(ComboWidget comboWidget) {
  }

  public final boolean isPending() {
    return false;
  }
}
