/*
 * Defines four LACP states numbered 0 to 3, none with a public constant. All of them are built in
 * textual order before lacpStateType is created with a LacpStateFactory, and each gets an empty
 * configuration map.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class LacpState extends EnumBase {
  LacpState(String name, int ordinal, ConfigMapBuilder[] config) {
    super(name, ordinal);
    setConfigs(ConfigMapBuilder.buildMap(config));
  }

  static {
    new LacpState("Up In Bundle", 0, new ConfigMapBuilder[] {});
    new LacpState("Standby", 1, new ConfigMapBuilder[] {});
    new LacpState("Down", 2, new ConfigMapBuilder[] {});
    new LacpState("Up Individual", 3, new ConfigMapBuilder[] {});
  }

  /**
   * Registry of all values
   */
  public static final EnumRegistry lacpStateType;
  static {
    lacpStateType = new EnumRegistry("LacpState", LacpState.class, new LacpStateFactory());
  }
}
