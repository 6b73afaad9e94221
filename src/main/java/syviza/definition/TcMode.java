/*
 * Four modes with codes 0 to 3, built in the static block with no field holding any, and a
 * registry for the type with a factory for further entries.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class TcMode extends EnumBase {
   public static final EnumRegistry TYPE;

   private TcMode(String name, int code, ConfigMapBuilder[] configs, byte unused) {
      super(name, code);
      this.setConfigs(ConfigMapBuilder.buildMap(configs));
   }

   TcMode(String name, int code, ConfigMapBuilder[] configs) {
      this(name, code, configs, (byte) 0);
   }

   static {
      new TcMode("ES_COMPATIBLE", 0, new ConfigMapBuilder[0], (byte) 0);
      new TcMode("RFD", 1, new ConfigMapBuilder[0], (byte) 0);
      new TcMode("RESILIENT", 2, new ConfigMapBuilder[0], (byte) 0);
      new TcMode("AM", 3, new ConfigMapBuilder[0], (byte) 0);

      TYPE = new EnumRegistry("TcMode", TcMode.class, new TcModeFactory());
   }
}
