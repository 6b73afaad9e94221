package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

/**
 * Two values: None with code 1 and CLEAR with code 2. No value uses code 0.
 */
public final class ErpsSwitchClear extends EnumBase {
   public static final ErpsSwitchClear NONE = new ErpsSwitchClear("None", 1, new ConfigMapBuilder[0], (byte) 0);
   public static final ErpsSwitchClear CLEAR = new ErpsSwitchClear("CLEAR", 2, new ConfigMapBuilder[0], (byte) 0);
   public static final EnumRegistry TYPE;

   private ErpsSwitchClear(String name, int code, ConfigMapBuilder[] configs, byte unused) {
      super(name, code);
      this.setConfigs(ConfigMapBuilder.buildMap(configs));
   }

   ErpsSwitchClear(String name, int code, ConfigMapBuilder[] configs) {
      this(name, code, configs, (byte) 0);
   }

   static {
      // This block only sets up the registry. The constants are already built by their field
      // initializers.
      // Registered as ErpsSwitchClear together with its factory.
      TYPE = new EnumRegistry("ErpsSwitchClear", ErpsSwitchClear.class, new ErpsSwitchClearFactory());
   }
}
