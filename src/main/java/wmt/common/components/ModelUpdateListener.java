/*
 * Forwards every model change event to handleBucketChange on the owning SensorDataService.
 */
package wmt.common.components;

import wmt.common.framework.AttributeEvent;
import wmt.common.framework.ModelChangeListener;

final class ModelUpdateListener
  implements ModelChangeListener
{
  public ModelUpdateListener(SensorDataService source)
  {
    owner = source;
  }
  
  private SensorDataService owner;
  
  public final void modelChanged(AttributeEvent sourceEvent)
  {
    owner.handleBucketChange(sourceEvent);
  }
}
