/*
 * Defines the egress tagging modes as EnumBase values, each built from a name and an ordinal with
 * an empty config map. Static blocks run in textual order, so all seven modes exist before the
 * registry named "EgressTagging" is created with EgressTaggingModeFactory.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class EgressTaggingMode extends EnumBase {

  // FIELDS
  //
  public static final EnumRegistry egressTaggingType;

  // CONSTANTS
  //
  static {
    // None of the seven is stored in a field; their ordinals run 0 to 6 in declaration order.
    new EgressTaggingMode("UNTAGGED", 0, new ConfigMapBuilder[]{});
    new EgressTaggingMode("TAG0", 1, new ConfigMapBuilder[]{});
    new EgressTaggingMode("TAG1", 2, new ConfigMapBuilder[]{});
    new EgressTaggingMode("TAG0_TAG1", 3, new ConfigMapBuilder[]{});
    new EgressTaggingMode("TAG1_TAG0", 4, new ConfigMapBuilder[]{});
    new EgressTaggingMode("PUSH_TAG0", 5, new ConfigMapBuilder[]{});
    new EgressTaggingMode("POP_OUTER_TAG", 6, new ConfigMapBuilder[]{});
  }

  // CONSTRUCTION
  //
  EgressTaggingMode(String name, int ordinal, ConfigMapBuilder[] attributes) {
    
    super(name, ordinal);

    // Configure this instance.
    //
    setConfigs(ConfigMapBuilder.buildMap(attributes));
  }

  // FACTORY
  //
  static {
    egressTaggingType = new EnumRegistry("EgressTagging",
    EgressTaggingMode.class,
                                                        new EgressTaggingModeFactory());
  }
}
