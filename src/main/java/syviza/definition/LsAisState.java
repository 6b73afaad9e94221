/*
 * Defines the two AIS states, ordinals 0 and 1, as EnumBase values with empty config maps, both
 * created before the "NcmLSAis" registry.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class LsAisState extends EnumBase {

  // FIELDS
  //
  public static final EnumRegistry lsAisType;

  // CONSTANTS
  //
  static {
    // The not-AIS state, ordinal 0, is kept in no field; only AIS (1) is public.
    new LsAisState("Not Ais",0, new ConfigMapBuilder[]{});
  }
  public static final LsAisState AIS = new LsAisState("Ais", 1, new ConfigMapBuilder[]{});

  // CONSTRUCTION
  //
  LsAisState(String name, int ordinal, ConfigMapBuilder[] attributes) {
    
    super(name, ordinal);

    // Configure this instance.
    //
    setConfigs(ConfigMapBuilder.buildMap(attributes));
  }

  // FACTORY
  //
  static {
    lsAisType = new EnumRegistry("NcmLSAis",
    LsAisState.class,
                                                        new LsAisStateFactory());
  }
}
