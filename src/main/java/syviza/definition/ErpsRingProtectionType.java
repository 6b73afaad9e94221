/*
 * Ring protection types: Port Based has a constant with code 1, while Service Based with code 2 is
 * built in the static block with no field.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class ErpsRingProtectionType extends EnumBase {
   public static final ErpsRingProtectionType PORT_BASED = new ErpsRingProtectionType("Port Based", 1, new ConfigMapBuilder[0], (byte) 0);
   public static final EnumRegistry TYPE;

   private ErpsRingProtectionType(String name, int code, ConfigMapBuilder[] configs, byte unused) {
      super(name, code);
      this.setConfigs(ConfigMapBuilder.buildMap(configs));
   }

   ErpsRingProtectionType(String name, int code, ConfigMapBuilder[] configs) {
      this(name, code, configs, (byte) 0);
   }

   static {
      // Built before TYPE is assigned, so both values exist by the time the registry is made.
      new ErpsRingProtectionType("Service Based", 2, new ConfigMapBuilder[0], (byte) 0);

      TYPE = new EnumRegistry("ErpsRingProtectionType", ErpsRingProtectionType.class, new ErpsRingProtectionTypeCodec());
   }
}
