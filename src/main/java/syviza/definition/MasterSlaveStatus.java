/*
 * Defines four status values, Unknown, Master, Slave and Local, numbered 0 to 3. The values are
 * built first. The later static block then creates masterSlaveStatusType with a
 * MasterSlaveStatusFactory.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class MasterSlaveStatus extends EnumBase {
  MasterSlaveStatus(String name, int ordinal, ConfigMapBuilder[] config) {
    super(name, ordinal);
    setConfigs(ConfigMapBuilder.buildMap(config));
  }

  static {
    new MasterSlaveStatus("Unknown", 0, new ConfigMapBuilder[] {});
    new MasterSlaveStatus("Master", 1, new ConfigMapBuilder[] {});
    new MasterSlaveStatus("Slave", 2, new ConfigMapBuilder[] {});
    new MasterSlaveStatus("Local", 3, new ConfigMapBuilder[] {});
  }

  /**
   * Registry of all values
   */
  public static final EnumRegistry masterSlaveStatusType;
  static {
    // The registry name passed here is MasterSlaveStatusMode, not the class name.
    masterSlaveStatusType = new EnumRegistry("MasterSlaveStatusMode", MasterSlaveStatus.class, new MasterSlaveStatusFactory());
  }
}
