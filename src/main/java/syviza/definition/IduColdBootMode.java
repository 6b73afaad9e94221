/*
 * Defines the IDU cold-boot modes as EnumBase values with empty config maps. All three exist
 * before the "IduColdBoot" registry is built, because static blocks run in textual order.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class IduColdBootMode extends EnumBase {

  // FIELDS
  //
  public static final EnumRegistry iduColdBootType;

  // CONSTANTS
  //
  public static final IduColdBootMode START = new IduColdBootMode("Start", 1, new ConfigMapBuilder[]{});
  static {
    // Stop takes ordinal 0 but gets no field, and it is created after START (1), so declaration
    // order differs from ordinal order.
    new IduColdBootMode("Stop", 0, new ConfigMapBuilder[]{});
  }
  public static final IduColdBootMode NONE = new IduColdBootMode("None", 2, new ConfigMapBuilder[]{});

  // CONSTRUCTION
  //
  IduColdBootMode(String name, int ordinal, ConfigMapBuilder[] attributes) {
    
    super(name, ordinal);

    // Configure this instance.
    //
    setConfigs(ConfigMapBuilder.buildMap(attributes));
  }

  // FACTORY
  //
  static {
    iduColdBootType = new EnumRegistry("IduColdBoot",
    IduColdBootMode.class,
                                                        new IduColdBootModeFactory());
  }
}
