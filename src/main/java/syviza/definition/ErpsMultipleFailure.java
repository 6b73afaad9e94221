/*
 * Defines three ERPS multiple-failure settings numbered 0 to 2, and only disabled has a public
 * constant. The settings are built in textual order ahead of the static block that creates
 * erpsType with an ErpsMultipleFailureFactory, so every value exists before the registry does.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class ErpsMultipleFailure extends EnumBase {
  ErpsMultipleFailure(String name, int ordinal, ConfigMapBuilder[] config) {
    super(name, ordinal);
    setConfigs(ConfigMapBuilder.buildMap(config));
  }

  /**
   * Disabled
   */
  public final static ErpsMultipleFailure disabled = new ErpsMultipleFailure("Disabled",
                                                                             0, new ConfigMapBuilder[] {});
  static {
    // Each value passes an empty array, so its configuration map stays empty.
    new ErpsMultipleFailure("Primary", 1, new ConfigMapBuilder[] {});
    new ErpsMultipleFailure("Secondary", 2, new ConfigMapBuilder[] {});
  }

  /**
   * Registry of all values
   */
  public static final EnumRegistry erpsType;
  static {
    erpsType = new EnumRegistry("ErpsMultipleFailure", ErpsMultipleFailure.class, new ErpsMultipleFailureFactory());
  }
}
