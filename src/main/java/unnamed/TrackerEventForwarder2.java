/*
 * Tracker listener that passes every arriving progress event to the owning service's static
 * handler.
 */
package unnamed;

final class TrackerEventForwarder2 implements wmt.common.framework.TrackerListener
{
   private OutdoorUnitService owner;

   /**
    * The byte parameter only sets this constructor apart; the package constructor passes zero.
    */
   private TrackerEventForwarder2(OutdoorUnitService service, byte unused)
   {
      owner = service;
   }

   public final void trackerEventArrived(wmt.common.framework.ProgressEvent event)
   {
      OutdoorUnitService.handleSubscriptionEvent(owner, event);
   }

   TrackerEventForwarder2(OutdoorUnitService service)
   {
      this(service, (byte) 0);
   }
}
