/*
 * Two media types, SONET with code 1 and SDH with code 2, as constants, plus a registry for the
 * type built with a factory for further entries.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class SmxMediaType extends EnumBase {
   public static final SmxMediaType SONET = new SmxMediaType("SONET", 1, new ConfigMapBuilder[0], (byte) 0);
   public static final SmxMediaType SDH = new SmxMediaType("SDH", 2, new ConfigMapBuilder[0], (byte) 0);
   public static final EnumRegistry TYPE;

   private SmxMediaType(String name, int code, ConfigMapBuilder[] configs, byte unused) {
      super(name, code);
      this.setConfigs(ConfigMapBuilder.buildMap(configs));
   }

   SmxMediaType(String name, int code, ConfigMapBuilder[] configs) {
      this(name, code, configs, (byte) 0);
   }

   static {
      // Assigned after both constants, because static initializers run in textual order.
      TYPE = new EnumRegistry("SmxMediaType", SmxMediaType.class, new SmxMediaTypeFactory());
   }
}
