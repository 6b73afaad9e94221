/*
 * Defines eight CcmInterval values, indexes 0 to 7, from Disabled through 10 min. Four are held in
 * constants and four are built in static blocks with no field. Static fields and blocks run in
 * textual order, so the values are built in index order. The descriptor, built with
 * CcmIntervalFactory, comes after all of them.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class CcmInterval extends EnumBase {
	
	CcmInterval(String name, int index, ConfigMapBuilder[] attributes) {
		super(name, index);
		setConfigs(ConfigMapBuilder.buildMap(attributes));
  }
  
  public static final CcmInterval Disabled = new CcmInterval("Disabled", 0, new ConfigMapBuilder[] {});

  public static final CcmInterval Freq_300Hz = new CcmInterval("300Hz", 1, new ConfigMapBuilder[] {});

  // value without a constant field
  static {
    new CcmInterval("10 ms", 2, new ConfigMapBuilder[] {});
  }

  public static final CcmInterval HundredMilliseconds = new CcmInterval("100 ms", 3, new ConfigMapBuilder[] {});

  public static final CcmInterval OneSecond = new CcmInterval("1 s", 4, new ConfigMapBuilder[] {});

  // values without a constant field
  static {
    new CcmInterval("10 s", 5, new ConfigMapBuilder[] {});

    new CcmInterval("1 min", 6, new ConfigMapBuilder[] {});

    new CcmInterval("10 min", 7, new ConfigMapBuilder[] {});
  }

	// Enumeration identification and operations
	public static final EnumRegistry descriptor = new EnumRegistry(
      "CcmInterval",
          CcmInterval.class,
            new CcmIntervalFactory());

}
