/*
 * Defines seven egress tag states, numbered 0 to 6, as EnumBase values. Four of them have public
 * constants; the other three are built only inside a static block and keep no reference here. Java
 * runs static field initializers and static blocks in textual order, so all seven exist before the
 * egressTagType registry is built.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class EgressTagState extends EnumBase {
  EgressTagState(String name, int ordinal, ConfigMapBuilder[] config) {
    super(name, ordinal);
    // Every value in this class passes an empty array, so buildMap returns an empty HashMap.
    setConfigs(ConfigMapBuilder.buildMap(config));
  }

  public final static EgressTagState untagged = new EgressTagState("Untagged", 0, new ConfigMapBuilder[] {});
  public final static EgressTagState tag0 = new EgressTagState("Tag0", 1, new ConfigMapBuilder[] {});
  static {
    // These numbers fill the gap between tag0 (1) and pushTag0 (5), keeping the ordinals
    // contiguous from 0 to 6.
    new EgressTagState("Tag1", 2, new ConfigMapBuilder[] {});
    new EgressTagState("Tag0 Tag1", 3, new ConfigMapBuilder[] {});
    new EgressTagState("Tag1 Tag0", 4, new ConfigMapBuilder[] {});
  }
  public final static EgressTagState pushTag0 = new EgressTagState("Push Tag0", 5, new ConfigMapBuilder[] {});
  public final static EgressTagState popOuterTag = new EgressTagState("Pop Outer Tag", 6, new ConfigMapBuilder[] {});

  /**
   * Registry of all values
   */
  public static final EnumRegistry egressTagType;
  static {
    // This block must stay after every value, so the EnumRegistry constructor runs only once all
    // seven values exist.
    egressTagType = new EnumRegistry("EgressTagState", EgressTagState.class, new EgressTagStateCodec());
  }
}
