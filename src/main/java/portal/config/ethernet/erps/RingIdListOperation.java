/*
 * Produces 1-based ids for every ring ERPS config entry as Decimals; three entries yield [1,2,3],
 * and an empty table yields an empty list.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Operation2;
import unnamed.Decimal;

import syviza.definition.Tables;

final class RingIdListOperation implements Operation2 {
  private Tables.CeRingErpsConfig ringErpsConfig;

  RingIdListOperation(Tables.CeRingErpsConfig ringErpsConfig) {
    this.ringErpsConfig = ringErpsConfig;
  }

  public final Object operate() {
    List ids = new ArrayList();

    for (int index = 0; index < this.ringErpsConfig.size2(); ++index) {
      ids.add(new Decimal(index + 1));
    }

    return ids;
  }
}
