/*
 * Two clock-phase constants, Rising with code 1 and Falling with code 2, plus a registry for the
 * type that gets a factory for building entries by name and code.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class ClockPhaseMode extends EnumBase {
   /**
    * Codes start at 1, so no value here has code 0.
    */
   public static final ClockPhaseMode RISING = new ClockPhaseMode("Rising", 1, new ConfigMapBuilder[0], (byte) 0);
   public static final ClockPhaseMode FALLING = new ClockPhaseMode("Falling", 2, new ConfigMapBuilder[0], (byte) 0);
   public static final EnumRegistry TYPE;

   private ClockPhaseMode(String name, int code, ConfigMapBuilder[] configs, byte unused) {
      super(name, code);
      this.setConfigs(ConfigMapBuilder.buildMap(configs));
   }

   ClockPhaseMode(String name, int code, ConfigMapBuilder[] configs) {
      this(name, code, configs, (byte) 0);
   }

   static {
      TYPE = new EnumRegistry("ClockPhaseMode", ClockPhaseMode.class, new ClockPhaseModeFactory());
   }
}
