package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Operation2;

import syviza.definition.Tables;

/**
 * Lists the names of the valid ring config entries, in row order.
 */
final class ConfigNameOperation implements Operation2 {
  private Tables.CeRingErpsConfig ringErpsConfig;

  ConfigNameOperation(Tables.CeRingErpsConfig ringErpsConfig) {
    this.ringErpsConfig = ringErpsConfig;
  }

  public final Object operate() {
    List names = new ArrayList();

    for (int index = 0; index < this.ringErpsConfig.size2(); ++index) {
      if ((Boolean) this.ringErpsConfig.entryValid().getAt(index)) {
        names.add(this.ringErpsConfig.name().getAt(index));
      }
    }

    return names;
  }
}
