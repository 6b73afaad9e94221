/*
 * Two compatibility versions, v1 with code 1 and v2 with code 2, as constants, and a registry for
 * the type with a factory for building entries.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class ErpsRingRAPSCompatibleVersion extends EnumBase {
   public static final ErpsRingRAPSCompatibleVersion V1 = new ErpsRingRAPSCompatibleVersion("v1", 1, new ConfigMapBuilder[0], (byte) 0);
   public static final ErpsRingRAPSCompatibleVersion V2 = new ErpsRingRAPSCompatibleVersion("v2", 2, new ConfigMapBuilder[0], (byte) 0);
   public static final EnumRegistry TYPE;

   /**
    * The byte parameter is never read; it only separates this private constructor's signature from
    * the package-private one that delegates to it.
    */
   private ErpsRingRAPSCompatibleVersion(String name, int code, ConfigMapBuilder[] configs, byte unused) {
      super(name, code);
      this.setConfigs(ConfigMapBuilder.buildMap(configs));
   }

   ErpsRingRAPSCompatibleVersion(String name, int code, ConfigMapBuilder[] configs) {
      this(name, code, configs, (byte) 0);
   }

   static {

      TYPE = new EnumRegistry("ErpsRingRAPSCompatibleVersion", ErpsRingRAPSCompatibleVersion.class, new ErpsRingRAPSCompatibleVersionFactory());
   }
}
