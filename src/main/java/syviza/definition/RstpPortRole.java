/*
 * Defines the five RSTP port roles as EnumBase values with empty config maps. It creates the
 * "RstpRole" registry with RstpPortRoleFactory only after all of them exist, because static blocks
 * run in textual order.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class RstpPortRole extends EnumBase {

  // FIELDS
  //
  public static final EnumRegistry rstpRoleType;

  // CONSTANTS
  //
  static {
    // Ordinals 0 to 4 follow declaration order; none of the roles is kept in a field.
    new RstpPortRole("Disabled", 0, new ConfigMapBuilder[]{});
    new RstpPortRole("Alternate", 1, new ConfigMapBuilder[]{});
    new RstpPortRole("Backup", 2, new ConfigMapBuilder[]{});
    new RstpPortRole("Root", 3, new ConfigMapBuilder[]{});
    new RstpPortRole("Designated", 4, new ConfigMapBuilder[]{});
  }

  // CONSTRUCTION
  //
  RstpPortRole(String name, int ordinal, ConfigMapBuilder[] attributes) {
    
    super(name, ordinal);

    // Configure this instance.
    //
    setConfigs(ConfigMapBuilder.buildMap(attributes));
  }

  // FACTORY
  //
  static {
    // The factory passed here is RstpPortRoleFactory, not one named after this class.
    rstpRoleType = new EnumRegistry("RstpRole",
    RstpPortRole.class,
                                                        new RstpPortRoleFactory());
  }
}
