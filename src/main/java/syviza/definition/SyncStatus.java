package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

/**
 * Value set for a synchronisation status, with ordinals 0 to 3 created in the static block before
 * the registry below.
 */
public final class SyncStatus extends EnumBase {
  SyncStatus(String name, int ordinal, ConfigMapBuilder[] config) {
    super(name, ordinal);
    setConfigs(ConfigMapBuilder.buildMap(config));
  }

  static {
    // Instances are created only for their side effect; no field keeps them.
    new SyncStatus("Disabled", 0, new ConfigMapBuilder[] {});
    new SyncStatus("Free Running", 1, new ConfigMapBuilder[] {});
    new SyncStatus("Locked", 2, new ConfigMapBuilder[] {});
    new SyncStatus("Holdover", 3, new ConfigMapBuilder[] {});
  }

  /**
   * The configuration map this status was built with (see setConfigs in the constructor).
   */
  public final java.util.Map getConfig() {
    return getConfigs();
  }

  /**
   * Registry of all values
   */
  public static final EnumRegistry syncStatusType = new EnumRegistry("SyncStatus", SyncStatus.class, new SyncStatusFactory());
}
