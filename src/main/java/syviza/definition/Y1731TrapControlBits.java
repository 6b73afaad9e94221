/*
 * Defines fourteen Y.1731 trap control entries, each a defect or trap condition, with no public
 * constants. They are built in textual order inside one static block. A later static block then
 * creates trapControlType with a Y1731TrapControlBitsFactory, so every entry exists before the
 * registry.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class Y1731TrapControlBits extends EnumBase {
  Y1731TrapControlBits(String name, int ordinal, ConfigMapBuilder[] config) {
    super(name, ordinal);
    // Each entry passes an empty array, so buildMap gives it an empty HashMap.
    setConfigs(ConfigMapBuilder.buildMap(config));
  }

  static {
    // The entries are numbered consecutively from 1 to 14, one apart, so no entry holds 0. A new
    // entry added at the end would take 15.
    new Y1731TrapControlBits("Tst Received With Error", 1, new ConfigMapBuilder[] {});
    new Y1731TrapControlBits("Trap Frame Loss", 2, new ConfigMapBuilder[] {});
    new Y1731TrapControlBits("Trap Frame Delay", 3, new ConfigMapBuilder[] {});
    new Y1731TrapControlBits("Def RDI Condition", 4, new ConfigMapBuilder[] {});
    new Y1731TrapControlBits("Trap Def Loss Of Continuity", 5, new ConfigMapBuilder[] {});
    new Y1731TrapControlBits("Def Unexpected Period", 6, new ConfigMapBuilder[] {});
    new Y1731TrapControlBits("Def Unexpected MEP", 7, new ConfigMapBuilder[] {});
    new Y1731TrapControlBits("Trap Def Mis Merge", 8, new ConfigMapBuilder[] {});
    new Y1731TrapControlBits("Def Unexpected Meg Level", 9, new ConfigMapBuilder[] {});
    new Y1731TrapControlBits("Def Local LinkFailure", 10, new ConfigMapBuilder[] {});
    new Y1731TrapControlBits("Def Internal HW Failure", 11, new ConfigMapBuilder[] {});
    new Y1731TrapControlBits("Def Internal SW Failure", 12, new ConfigMapBuilder[] {});
    new Y1731TrapControlBits("Def Ais Condition", 13, new ConfigMapBuilder[] {});
    new Y1731TrapControlBits("Def Lck Condition", 14, new ConfigMapBuilder[] {});
  }

  /**
   * Registry of all values
   */
  public static final EnumRegistry trapControlType;
  static {
    // This block must stay below the values block: moved above it, the registry would be created
    // before any entry exists.
    trapControlType = new EnumRegistry("Y1731TrapControlBits", Y1731TrapControlBits.class, new Y1731TrapControlBitsFactory());
  }
}
