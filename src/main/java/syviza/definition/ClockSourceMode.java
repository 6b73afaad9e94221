/*
 * Two clock-source constants, Internal with code 1 and External with code 2, and a registry built
 * with a factory for further entries.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class ClockSourceMode extends EnumBase {
   public static final ClockSourceMode INTERNAL = new ClockSourceMode("Internal", 1, new ConfigMapBuilder[0], (byte) 0);
   public static final ClockSourceMode EXTERNAL = new ClockSourceMode("External", 2, new ConfigMapBuilder[0], (byte) 0);
   public static final EnumRegistry TYPE;

   private ClockSourceMode(String name, int code, ConfigMapBuilder[] configs, byte unused) {
      super(name, code);
      this.setConfigs(ConfigMapBuilder.buildMap(configs));
   }

   ClockSourceMode(String name, int code, ConfigMapBuilder[] configs) {
      this(name, code, configs, (byte) 0);
   }

   static {
      // Runs after both field initializers, because static initializers run in textual order, so
      // the constants are built first.
      TYPE = new EnumRegistry("ClockSourceMode", ClockSourceMode.class, new ClockSourceModeCodec());
   }
}
