/*
 * Line sync states with codes 0 to 2: Not Sync has no field, Sync and Sync In Progress are
 * constants, and a registry for the type is built last.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class NcmLSSync extends EnumBase {
   public static final NcmLSSync SYNC;
   public static final NcmLSSync SYNC_IN_PROGRESS;
   public static final EnumRegistry TYPE;

   private NcmLSSync(String name, int code, ConfigMapBuilder[] configs, byte unused) {
      super(name, code);
      this.setConfigs(ConfigMapBuilder.buildMap(configs));
   }

   NcmLSSync(String name, int code, ConfigMapBuilder[] configs) {
      this(name, code, configs, (byte) 0);
   }

   static {
      // Code 0 is built first, and no field holds it.
      new NcmLSSync("Not Sync", 0, new ConfigMapBuilder[0], (byte) 0);
      SYNC = new NcmLSSync("Sync", 1, new ConfigMapBuilder[0], (byte) 0);
      SYNC_IN_PROGRESS = new NcmLSSync("Sync In Progress", 2, new ConfigMapBuilder[0], (byte) 0);

      TYPE = new EnumRegistry("NcmLSSync", NcmLSSync.class, new NcmLSSyncFactory());
   }
}
