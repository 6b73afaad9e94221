/*
 * Four protection-state values, codes 0 to 3, with constants only for Online and Offline, plus a
 * registry built with a factory for further entries.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class GeDppStateMode extends EnumBase {
   public static final GeDppStateMode ONLINE;
   public static final GeDppStateMode OFFLINE;
   public static final EnumRegistry TYPE;

   private GeDppStateMode(String name, int code, ConfigMapBuilder[] configs, byte unused) {
      super(name, code);
      this.setConfigs(ConfigMapBuilder.buildMap(configs));
   }

   GeDppStateMode(String name, int code, ConfigMapBuilder[] configs) {
      this(name, code, configs, (byte) 0);
   }

   static {
      // None and Non-Protected, codes 0 and 1, are built first and no field holds them, so
      // construction runs in code order from 0 to 3.
      new GeDppStateMode("None", 0, new ConfigMapBuilder[0], (byte) 0);
      new GeDppStateMode("Non-Protected", 1, new ConfigMapBuilder[0], (byte) 0);
      ONLINE = new GeDppStateMode("Online", 2, new ConfigMapBuilder[0], (byte) 0);
      OFFLINE = new GeDppStateMode("Offline", 3, new ConfigMapBuilder[0], (byte) 0);

      TYPE = new EnumRegistry("GeDppStateMode", GeDppStateMode.class, new GeDppStateModeFactory());
   }
}
