/*
 * Adapts a DualComponent to ItemInfo. The title, subtitle, start and end types, label and hint
 * come from the component's primary and secondary parts. Readiness is worked out by
 * onDependantsReady from the selection of the services entry for the component's location, and
 * isActive returns that cached value.
 */
package unnamed;

import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;
import wmt.common.framework.DualComponent;
import wmt.common.framework.MessageLevel;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.ServiceBase;

public final class DualComponentService extends ServiceBase implements ItemInfo {
   private final EntryIndex services;
   private final DualComponent component;
   /**
    * Stays false until onDependantsReady finds a valid model and an enabled source.
    */
   private boolean ready = false;
   
   public DualComponentService(EntryIndex services, DualComponent component, NamedHandler parent) {
      super(parent);
      Checks.requireNonNull(services, component);
      this.services = services;
      this.component = component;
      // Registers the services index as a dependency of this service.
      addServiceDependencies(this.services);
   }
   
   public MessageLevel getSource() {
      // The component's location is turned into a ContextId to find the entry, and the entry's
      // selection is returned.
      return services.findEntry(ContextId.fromContext(component.getLocation())).getSelection();
   }
   
   protected void onDependantsReady() {
      // Defaults to false, so an invalid model, a null source or any thrown exception leaves the
      // service inactive.
      boolean newReady = false;
      if (services.isModelValid()) {
         try {
            MessageLevel source = getSource();
            assert source != null;
            if (source != null) {
               newReady = source.isEnabled();
            }
         } catch (Exception e) {
            // When assertions are disabled the exception is swallowed and readiness falls back to
            // false.
            assert false;
         }
      }
      
      ready = newReady;
   }
   
   public boolean isActive() {
      return ready;
   }

   public boolean isReadOnly() {
      // Read-only status follows whether the primary is available; isRequired follows the
      // secondary.
      return component.isPrimaryAvailable();
   }

   public boolean isRequired() {
      return component.isSecondaryAvailable();
   }

   public String getTitle() {
      return component.getPrimaryID();
   }

   public String getSubtitle() {
      return component.getSecondaryID();
   }

   public DeviceType getStart() {
      return component.getPrimaryComponent().getType();
   }

   public DeviceType getEnd() {
      return component.getSecondaryComponent().getType();
   }

   public String getLabel() {
      return component.getPrimaryComponent().getCustomName();
   }

   public String getHint() {
      return component.getSecondaryComponent().getCustomName();
   }
}
