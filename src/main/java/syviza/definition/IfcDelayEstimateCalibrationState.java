/*
 * Calibration states for a delay estimate as named, numbered values with codes 0 to 3, constants
 * for the last three, and a registry for the type built with a factory for further entries.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class IfcDelayEstimateCalibrationState extends EnumBase {
   public static final IfcDelayEstimateCalibrationState CALIBRATING;
   public static final IfcDelayEstimateCalibrationState COMPLETE;
   public static final IfcDelayEstimateCalibrationState FAILED;
   public static final EnumRegistry TYPE;

   private IfcDelayEstimateCalibrationState(String name, int code, ConfigMapBuilder[] configs, byte unused) {
      super(name, code);
      this.setConfigs(ConfigMapBuilder.buildMap(configs));
   }

   IfcDelayEstimateCalibrationState(String name, int code, ConfigMapBuilder[] configs) {
      this(name, code, configs, (byte) 0);
   }

   static {
      // Not Calibrated, code 0, has no field holding it, and it is built before the three states
      // that have constants.
      new IfcDelayEstimateCalibrationState("Not Calibrated", 0, new ConfigMapBuilder[0], (byte) 0);
      CALIBRATING = new IfcDelayEstimateCalibrationState("Calibrating", 1, new ConfigMapBuilder[0], (byte) 0);
      COMPLETE = new IfcDelayEstimateCalibrationState("Complete", 2, new ConfigMapBuilder[0], (byte) 0);
      FAILED = new IfcDelayEstimateCalibrationState("Failed", 3, new ConfigMapBuilder[0], (byte) 0);

      // Assigned last, once all four states have been built.
      TYPE = new EnumRegistry("IfcDelayEstimateCalibrationState", IfcDelayEstimateCalibrationState.class, new IfcDelayEstimateCalibrationStateFactory());
   }
}
