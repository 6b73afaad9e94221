/*
 * Produces the 1-based ids of the ring ERPS config entries whose entryValid flag is true. Ids keep
 * their positions, so valid flags [true,false,true] yield [1,3].
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Operation2;
import unnamed.Decimal;

import syviza.definition.Tables;

final class ValidEntryIdList implements Operation2 {
  private Tables.CeRingErpsConfig ringErpsConfig;

  ValidEntryIdList(Tables.CeRingErpsConfig ringErpsConfig) {
    this.ringErpsConfig = ringErpsConfig;
  }

  public final Object operate() {
    List ids = new ArrayList();

    for (int index = 0; index < this.ringErpsConfig.size2(); ++index) {
      if ((Boolean) this.ringErpsConfig.entryValid().getAt(index)) {
        ids.add(new Decimal(index + 1));
      }
    }

    return ids;
  }
}
