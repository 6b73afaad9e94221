/*
 * Refresh callback that passes its stored sensor to the static applySampledValues routine every
 * time it fires.
 */
package unnamed;

final class ForwardingCallback implements Refreshable2
{
   private ModelSensor target;

   ForwardingCallback(ModelSensor target)
   {
      this.target = target;
   }

   public final void refresh()
   {
      ModelSensor.applySampledValues(target);
   }
}
