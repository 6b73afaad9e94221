/*
 * Counts the entries of the ERPS config property table whose entryValid flag is false and returns
 * the count as a Decimal; an empty table yields 0.
 */
package portal.config.ethernet.erps;

import portal.publishers.Operation2;
import unnamed.Decimal;

import syviza.definition.Tables;

final class InvalidEntryCounter implements Operation2 {
  private Tables.CeRingErpsConfigProp erpsConfigProp;

  InvalidEntryCounter(Tables.CeRingErpsConfigProp erpsConfigProp) {
    this.erpsConfigProp = erpsConfigProp;
  }

  public final Object operate() {
    int invalidCount = 0;

    for (int index = 0; index < this.erpsConfigProp.size2(); ++index) {
      if (!(Boolean) this.erpsConfigProp.entryValid().getAt(index)) {
        ++invalidCount;
      }
    }

    return new Decimal(invalidCount);
  }
}
