/*
 * Defines three frame-acceptance values with codes 0 to 2 and a registry for the type, which is
 * given a factory that builds further entries by name and code.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class AcceptFrameType extends EnumBase {
   public static final EnumRegistry TYPE;

   private AcceptFrameType(String name, int code, ConfigMapBuilder[] configs, byte unused) {
      super(name, code);
      this.setConfigs(ConfigMapBuilder.buildMap(configs));
   }

   AcceptFrameType(String name, int code, ConfigMapBuilder[] configs) {
      this(name, code, configs, (byte) 0);
   }

   static {
      // None of the three values is held in a field, and all three are built before the registry
      // is made.
      new AcceptFrameType("ONLY_UNTAG", 0, new ConfigMapBuilder[0], (byte) 0);
      new AcceptFrameType("ONLY_TAG", 1, new ConfigMapBuilder[0], (byte) 0);
      new AcceptFrameType("ALL", 2, new ConfigMapBuilder[0], (byte) 0);

      TYPE = new EnumRegistry("AcceptFrameType", AcceptFrameType.class, new AcceptFrameTypeFactory());
   }
}
