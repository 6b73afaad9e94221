/*
 * Flow-control modes with codes 0 to 3: Disabled and Obey and generate have constants, and the
 * other two are built in the static block.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class FlowControl extends EnumBase {
   public static final FlowControl DISABLED = new FlowControl("Disabled", 0, new ConfigMapBuilder[0], (byte) 0);
   public static final FlowControl OBEY_AND_GENERATE = new FlowControl("Obey and generate", 1, new ConfigMapBuilder[0], (byte) 0);
   public static final EnumRegistry TYPE;

   private FlowControl(String name, int code, ConfigMapBuilder[] configs, byte unused) {
      super(name, code);
      this.setConfigs(ConfigMapBuilder.buildMap(configs));
   }

   FlowControl(String name, int code, ConfigMapBuilder[] configs) {
      this(name, code, configs, (byte) 0);
   }

   static {
      // Obey only and Generate only, codes 2 and 3, are built after the constants and before the
      // registry, and no field holds either.
      new FlowControl("Obey only", 2, new ConfigMapBuilder[0], (byte) 0);
      new FlowControl("Generate only", 3, new ConfigMapBuilder[0], (byte) 0);

      TYPE = new EnumRegistry("FlowControl", FlowControl.class, new FlowControlFactory());
   }
}
