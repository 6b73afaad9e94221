/*
 * On any property change, writes statusSource's current value back into it. The event's own
 * contents are not used.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class ModelChangeListener2 implements PropertyChangeListener
{
  private StatusCellPanel owner;
  
  ModelChangeListener2(StatusCellPanel owner)
  {
    this.owner = owner;
  }
  
  public final void propertyChange(PropertyChangeEvent event)
  {
    owner.statusSource.setValue(owner.statusSource.getValue());
  }
}
