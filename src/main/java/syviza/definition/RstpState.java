/*
 * Spanning-tree port states with codes 1 to 6, all built in the static block with no field holding
 * any, and a registry for the type built last.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class RstpState extends EnumBase {
   public static final EnumRegistry TYPE;

   private RstpState(String name, int code, ConfigMapBuilder[] configs, byte unused) {
      super(name, code);
      this.setConfigs(ConfigMapBuilder.buildMap(configs));
   }

   RstpState(String name, int code, ConfigMapBuilder[] configs) {
      this(name, code, configs, (byte) 0);
   }

   static {
      // Codes start at 1 and rise in the order the states are built, from Disabled at 1 through
      // Forwarding at 5 to Broken at 6.
      new RstpState("Disabled", 1, new ConfigMapBuilder[0], (byte) 0);
      new RstpState("Blocking", 2, new ConfigMapBuilder[0], (byte) 0);
      new RstpState("Listening", 3, new ConfigMapBuilder[0], (byte) 0);
      new RstpState("Learning", 4, new ConfigMapBuilder[0], (byte) 0);
      new RstpState("Forwarding", 5, new ConfigMapBuilder[0], (byte) 0);
      new RstpState("Broken", 6, new ConfigMapBuilder[0], (byte) 0);

      TYPE = new EnumRegistry("RstpState", RstpState.class, new RstpStateFactory());
   }
}
