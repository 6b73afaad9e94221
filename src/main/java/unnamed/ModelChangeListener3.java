/*
 * Refreshes the license dialog from its model on every model change event, without looking at the
 * event.
 */
package unnamed;

import wmt.common.framework.AttributeEvent;
import wmt.common.framework.ModelChangeListener;

final class ModelChangeListener3 implements ModelChangeListener {
  private LicenseDialog target;

  ModelChangeListener3(LicenseDialog target) {
    this.target = target;
  }

  public void modelChanged(AttributeEvent event) {
    target.updateFromModel();
  }
}
