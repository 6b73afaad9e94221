/*
 * Sync-source ports as eleven named constants, with a registry for the type whose factory builds
 * further entries by name and code.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class SyncPort extends EnumBase {
   /**
    * None takes code 1, so each numbered port's code is its number plus one: Port 1 is code 2 and
    * Port 6 is code 7.
    */
   public static final SyncPort NONE = new SyncPort("None", 1, new ConfigMapBuilder[0], (byte) 0);
   public static final SyncPort PORT_1 = new SyncPort("Port 1", 2, new ConfigMapBuilder[0], (byte) 0);
   public static final SyncPort PORT_2 = new SyncPort("Port 2", 3, new ConfigMapBuilder[0], (byte) 0);
   public static final SyncPort PORT_3 = new SyncPort("Port 3", 4, new ConfigMapBuilder[0], (byte) 0);
   public static final SyncPort PORT_4 = new SyncPort("Port 4", 5, new ConfigMapBuilder[0], (byte) 0);
   public static final SyncPort PORT_5 = new SyncPort("Port 5", 6, new ConfigMapBuilder[0], (byte) 0);
   public static final SyncPort PORT_6 = new SyncPort("Port 6", 7, new ConfigMapBuilder[0], (byte) 0);
   /**
    * The other sources use separate code ranges: 101 for Rx ART, 201 and 202 for the two multicast
    * clocks, and 301 for 1588.
    */
   public static final SyncPort RX_ART = new SyncPort("Rx ART", 101, new ConfigMapBuilder[0], (byte) 0);
   public static final SyncPort MULTICAST_CLOCK_1 = new SyncPort("Multicast Clock 1", 201, new ConfigMapBuilder[0], (byte) 0);
   public static final SyncPort MULTICAST_CLOCK_2 = new SyncPort("Multicast Clock 2", 202, new ConfigMapBuilder[0], (byte) 0);
   public static final SyncPort PORT_1588 = new SyncPort("1588", 301, new ConfigMapBuilder[0], (byte) 0);
   /**
    * Assigned in the static block, after all eleven field initializers have run.
    */
   public static final EnumRegistry TYPE;

   private SyncPort(String name, int code, ConfigMapBuilder[] configs, byte unused) {
      super(name, code);
      this.setConfigs(ConfigMapBuilder.buildMap(configs));
   }

   SyncPort(String name, int code, ConfigMapBuilder[] configs) {
      this(name, code, configs, (byte) 0);
   }

   static {
      TYPE = new EnumRegistry("SyncPort", SyncPort.class, new SyncPortFactory());
   }
}
