/*
 * Holds three protocol-status constants, with codes 0 to 2, and a registry for the type that is
 * given a factory for building further entries.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class AricentProtocolStatus extends EnumBase {
   public static final AricentProtocolStatus NONE = new AricentProtocolStatus("None", 0, new ConfigMapBuilder[0], (byte) 0);
   public static final AricentProtocolStatus STANDALONE = new AricentProtocolStatus("Standalone", 1, new ConfigMapBuilder[0], (byte) 0);
   public static final AricentProtocolStatus STACK = new AricentProtocolStatus("Stack", 2, new ConfigMapBuilder[0], (byte) 0);
   /**
    * Assigned in the static block, which runs after the three field initializers above, so the
    * constants exist before the registry is built.
    */
   public static final EnumRegistry TYPE;

   /**
    * The byte parameter is never read; it only keeps this constructor's signature apart from the
    * package-private one that delegates here.
    */
   private AricentProtocolStatus(String name, int code, ConfigMapBuilder[] configs, byte unused) {
      super(name, code);
      this.setConfigs(ConfigMapBuilder.buildMap(configs));
   }

   AricentProtocolStatus(String name, int code, ConfigMapBuilder[] configs) {
      this(name, code, configs, (byte) 0);
   }

   static {
      TYPE = new EnumRegistry("AricentProtocolStatus", AricentProtocolStatus.class, new AricentProtocolStatusFactory());
   }
}
