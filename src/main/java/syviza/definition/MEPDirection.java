/*
 * Two MEP directions as constants, Down with code 1 and Up with code 2, and a registry for the
 * type built with a factory for further entries.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class MEPDirection extends EnumBase {
   public static final MEPDirection DOWN = new MEPDirection("Down", 1, new ConfigMapBuilder[0], (byte) 0);
   public static final MEPDirection UP = new MEPDirection("Up", 2, new ConfigMapBuilder[0], (byte) 0);
   public static final EnumRegistry TYPE;

   private MEPDirection(String name, int code, ConfigMapBuilder[] configs, byte unused) {
      super(name, code);
      this.setConfigs(ConfigMapBuilder.buildMap(configs));
   }

   MEPDirection(String name, int code, ConfigMapBuilder[] configs) {
      this(name, code, configs, (byte) 0);
   }

   static {
      // Runs after both constant initializers, because static initialization follows textual
      // order.
      TYPE = new EnumRegistry("MEPDirection", MEPDirection.class, new MEPDirectionFactory());
   }
}
