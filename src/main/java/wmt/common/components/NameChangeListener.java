/*
 * On any model change, calls SensorDataService.nameChanged with the owning service and the name
 * fixed at construction, ignoring the event itself.
 */
package wmt.common.components;

import wmt.common.framework.AttributeEvent;
import wmt.common.framework.ModelChangeListener;

final class NameChangeListener
  implements ModelChangeListener
{
  public NameChangeListener(SensorDataService source, String name)
  {
    target = source;
    this.name = name;
  }
  
  private SensorDataService target;
  private final String name;
  
  public final void modelChanged(AttributeEvent sourceEvent)
  {
    SensorDataService.nameChanged(target, name);
  }
}
