/*
 * Defines seven clock sources numbered 0 to 6, from Internal Clock through the four tributaries,
 * Trib Fail Over and Bus. None of them has a public constant. All are built before
 * nsmClockSourceType, which is created with a SetTypeFactory.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class NsmClockSource extends EnumBase {
  NsmClockSource(String name, int ordinal, ConfigMapBuilder[] config) {
    super(name, ordinal);
    setConfigs(ConfigMapBuilder.buildMap(config));
  }

  static {
    // Each source passes an empty array, so its configuration map is an empty HashMap.
    new NsmClockSource("Internal Clock", 0, new ConfigMapBuilder[] {});
    new NsmClockSource("Trib 1 (BNC)", 1, new ConfigMapBuilder[] {});
    new NsmClockSource("Trib 2 (RJ45)", 2, new ConfigMapBuilder[] {});
    new NsmClockSource("Trib 3 (RJ45)", 3, new ConfigMapBuilder[] {});
    new NsmClockSource("Trib 4 (RJ45)", 4, new ConfigMapBuilder[] {});
    new NsmClockSource("Trib Fail Over", 5, new ConfigMapBuilder[] {});
    new NsmClockSource("Bus", 6, new ConfigMapBuilder[] {});
  }

  /**
   * Registry of all values
   */
  public static final EnumRegistry nsmClockSourceType;
  static {
    nsmClockSourceType = new EnumRegistry("NsmClockSource", NsmClockSource.class, new SetTypeFactory());
  }
}
