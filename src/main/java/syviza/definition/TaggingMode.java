/*
 * Defines two tagging modes, All (0) and Only Untagged (1), both with public constants. The
 * taggingType registry is created after them with a TaggingModeFactory, under the name Tagging.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class TaggingMode extends EnumBase {
  TaggingMode(String name, int ordinal, ConfigMapBuilder[] config) {
    super(name, ordinal);
    setConfigs(ConfigMapBuilder.buildMap(config));
  }

  /**
   * Field initializers run in textual order, so both constants exist before the registry field
   * below.
   */
  public static final TaggingMode all = new TaggingMode("All", 0, new ConfigMapBuilder[] {});
  public static final TaggingMode onlyUntagged = new TaggingMode("Only Untagged", 1, new ConfigMapBuilder[] {});

  /**
   * Registry of all values
   */
  public static final EnumRegistry taggingType = new EnumRegistry("Tagging", TaggingMode.class, new TaggingModeFactory());
}
