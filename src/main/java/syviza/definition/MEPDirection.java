package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

/**
 * MEP direction: Down with code 1 and Up with code 2.
 */
public final class MEPDirection extends EnumBase {
   public static final MEPDirection DOWN = new MEPDirection("Down", 1, new ConfigMapBuilder[0], (byte) 0);
   public static final MEPDirection UP = new MEPDirection("Up", 2, new ConfigMapBuilder[0], (byte) 0);
   public static final EnumRegistry TYPE;
   private static Class ENUM_CLASS;

   private MEPDirection(String name, int code, ConfigMapBuilder[] configs, byte unused) {
      super(name, code);
      this.setConfigs(ConfigMapBuilder.buildMap(configs));
   }

   MEPDirection(String name, int code, ConfigMapBuilder[] configs) {
      this(name, code, configs, (byte) 0);
   }

   static {
      // ENUM_CLASS is null on first load, so this always stores MEPDirection.class.
      Class enumClass = ENUM_CLASS;
      if(enumClass == null) {
         enumClass = (ENUM_CLASS = new MEPDirection[0].getClass().getComponentType());
      }

      // Registered as MEPDirection. The two field constants already exist at this point.
      TYPE = new EnumRegistry("MEPDirection", enumClass, new MEPDirectionFactory());
   }
}
