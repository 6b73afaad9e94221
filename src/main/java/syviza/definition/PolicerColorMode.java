package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

/**
 * Two fixed values, BLIND at index 0 and Aware at index 1, each held in a constant.
 */
public final class PolicerColorMode extends EnumBase {
	
	/**
	 * Attributes become this value's config map; both values here pass none.
	 */
	PolicerColorMode(String name, int index, ConfigMapBuilder[] attributes) {
		super(name, index);
		setConfigs(ConfigMapBuilder.buildMap(attributes));
  }
  
  public static final PolicerColorMode BLIND = new PolicerColorMode("Blind", 0, new ConfigMapBuilder[] {});

  public static final PolicerColorMode Aware = new PolicerColorMode("Aware", 1, new ConfigMapBuilder[] {});

	// Enumeration identification and operations
	
	public static final EnumRegistry descriptor = new EnumRegistry(
      "PolicerColorMode",
          PolicerColorMode.class,
            new PolicerColorModeFactory());

}
