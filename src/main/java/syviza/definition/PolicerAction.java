/*
 * Defines the four policer actions, with ordinals 0 to 3 in declaration order, as public EnumBase
 * constants with empty config maps. The field initializers run before the static block below, so
 * the "PolicerCmd" registry is created only after all four exist.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class PolicerAction extends EnumBase {

  // FIELDS
  //
  public static final EnumRegistry policerCmdType;

  // CONSTANTS
  //
  public static final PolicerAction NO_CHANGE = new PolicerAction("No Change", 0, new ConfigMapBuilder[]{});
  public static final PolicerAction DROP = new PolicerAction("Drop", 1, new ConfigMapBuilder[]{});
  public static final PolicerAction REMARK = new PolicerAction("Remark", 2, new ConfigMapBuilder[]{});
  public static final PolicerAction REMARK_LOCAL = new PolicerAction("Remark Local", 3, new ConfigMapBuilder[]{});

  // CONSTRUCTION
  //
  PolicerAction(String name, int ordinal, ConfigMapBuilder[] attributes) {
    
    // The name and ordinal go to the superclass before setConfigs; every action passes an empty
    // builder array.
    super(name, ordinal);

    // Configure this instance.
    //
    setConfigs(ConfigMapBuilder.buildMap(attributes));
  }

  // FACTORY
  //
  static {
    policerCmdType = new EnumRegistry("PolicerCmd",
    PolicerAction.class,
                                                        new PolicerActionFactory());
  }
}
