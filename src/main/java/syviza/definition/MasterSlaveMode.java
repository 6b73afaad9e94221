/*
 * Master/slave modes with codes 0 to 3: Auto and Master are constants, Slave and Local are built
 * in the static block, and a registry is built last.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class MasterSlaveMode extends EnumBase {
   public static final MasterSlaveMode AUTO = new MasterSlaveMode("Auto", 0, new ConfigMapBuilder[0], (byte) 0);
   public static final MasterSlaveMode MASTER = new MasterSlaveMode("Master", 1, new ConfigMapBuilder[0], (byte) 0);
   public static final EnumRegistry TYPE;

   private MasterSlaveMode(String name, int code, ConfigMapBuilder[] configs, byte unused) {
      super(name, code);
      this.setConfigs(ConfigMapBuilder.buildMap(configs));
   }

   MasterSlaveMode(String name, int code, ConfigMapBuilder[] configs) {
      this(name, code, configs, (byte) 0);
   }

   static {
      // Slave and Local are built after the field constants but before the registry, and no field
      // holds them.
      new MasterSlaveMode("Slave", 2, new ConfigMapBuilder[0], (byte) 0);
      new MasterSlaveMode("Local", 3, new ConfigMapBuilder[0], (byte) 0);

      TYPE = new EnumRegistry("MasterSlaveMode", MasterSlaveMode.class, new MasterSlaveModeFactory());
   }
}
