/*
 * Defines the ML-PPP clock sources as EnumBase values with empty config maps. All of them are
 * created before the "NcmMlpppClockSource" registry, because static blocks run in textual order.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class MlpppClockSource extends EnumBase {

  // FIELDS
  //
  public static final EnumRegistry ncmMlpppClockSourceType;

  // CONSTANTS
  //
  static {
    // Ordinals start at 1, so no source here has 0; none of the three is kept in a field.
    new MlpppClockSource("TDM", 1, new ConfigMapBuilder[]{});
    new MlpppClockSource("GigE", 2, new ConfigMapBuilder[]{});
    new MlpppClockSource("Local", 3, new ConfigMapBuilder[]{});
  }

  // CONSTRUCTION
  //
  MlpppClockSource(String name, int ordinal, ConfigMapBuilder[] attributes) {
    
    super(name, ordinal);

    // Configure this instance.
    //
    setConfigs(ConfigMapBuilder.buildMap(attributes));
  }

  // FACTORY
  //
  static {
    ncmMlpppClockSourceType = new EnumRegistry("NcmMlpppClockSource",
    MlpppClockSource.class,
                                                        new MlpppClockSourceFactory());
  }
}
