/*
 * MEP defect types as eleven named values with codes 1 to 11, all built in the static block with
 * none held in a field, and a registry for the type built last.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class Y1731MEPDefectType extends EnumBase {
   public static final EnumRegistry TYPE;

   private Y1731MEPDefectType(String name, int code, ConfigMapBuilder[] configs, byte unused) {
      super(name, code);
      this.setConfigs(ConfigMapBuilder.buildMap(configs));
   }

   Y1731MEPDefectType(String name, int code, ConfigMapBuilder[] configs) {
      this(name, code, configs, (byte) 0);
   }

   static {
      // Codes run from 1 in construction order, so Rdi is 1, AIS is 10 and Locked is 11, and no
      // value has code 0.
      new Y1731MEPDefectType("Rdi", 1, new ConfigMapBuilder[0], (byte) 0);
      new Y1731MEPDefectType("Loss Of Continutiy", 2, new ConfigMapBuilder[0], (byte) 0);
      new Y1731MEPDefectType("Unexpected Period", 3, new ConfigMapBuilder[0], (byte) 0);
      new Y1731MEPDefectType("Unexpected MEP", 4, new ConfigMapBuilder[0], (byte) 0);
      new Y1731MEPDefectType("Mis Merge", 5, new ConfigMapBuilder[0], (byte) 0);
      new Y1731MEPDefectType("Unexpected MEG Level", 6, new ConfigMapBuilder[0], (byte) 0);
      new Y1731MEPDefectType("Local Link Failure", 7, new ConfigMapBuilder[0], (byte) 0);
      new Y1731MEPDefectType("Internal HW Failure", 8, new ConfigMapBuilder[0], (byte) 0);
      new Y1731MEPDefectType("Internal SW Failure", 9, new ConfigMapBuilder[0], (byte) 0);
      new Y1731MEPDefectType("AIS", 10, new ConfigMapBuilder[0], (byte) 0);
      new Y1731MEPDefectType("Locked", 11, new ConfigMapBuilder[0], (byte) 0);

      // Assigned only after all eleven values are built.
      TYPE = new EnumRegistry("Y1731MEPDefectType", Y1731MEPDefectType.class, new Y1731MEPDefectTypeFactory());
   }
}
