/*
 * Three modes for when AIS is generated around holdover, codes 0 to 2, none held in a field, and a
 * registry for the type built with a factory.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class NetSyncAisMode extends EnumBase {
   public static final EnumRegistry TYPE;

   private NetSyncAisMode(String name, int code, ConfigMapBuilder[] configs, byte unused) {
      super(name, code);
      this.setConfigs(ConfigMapBuilder.buildMap(configs));
   }

   NetSyncAisMode(String name, int code, ConfigMapBuilder[] configs) {
      this(name, code, configs, (byte) 0);
   }

   static {
      // Each long name is the display text of its value, and the name of code 0 calls it the
      // default.
      new NetSyncAisMode("Generate AIS after transitioning into holdover mode (default as per current behavior)", 0, new ConfigMapBuilder[0], (byte) 0);
      new NetSyncAisMode("Generate AIS only after transitioning from holdover into free-running mode", 1, new ConfigMapBuilder[0], (byte) 0);
      new NetSyncAisMode("Never generate AIS as a result of going into holdover mode (i.e. keep generating PRBS)", 2, new ConfigMapBuilder[0], (byte) 0);

      TYPE = new EnumRegistry("NetSyncAisMode", NetSyncAisMode.class, new NetSyncAisModeFactory());
   }
}
