/*
 * Lists, ordered by rate, each nonzero transmission rate that the capacity map holds for the link
 * type in the operand cell, paired with its capacity size. Map keys are lists holding the rate at
 * index 0 and the link type at index 1. The size comes from the CAPACITY_SIZE value of the first
 * row stored under the key, and the result is also printed to standard output.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import portal.publishers.Operation2;
import portal.publishers.RowValues;
import portal.publishers.ValueCell;
import wmt.common.framework.TransmissionRate;
import syviza.definition.MibDefinitions;

final class TributaryCapacityOperator implements Operation2 {
  TributaryCapacityOperator(ObjectOperations objectOperations, ValueCell valueCell) {
    this.capacityModel = objectOperations;
    this.typeOperand = valueCell;
  }
  public final Object operate() {
    SortedSet set = new TreeSet();
    Map map = new HashMap();
    for (List list : (Set<List>) this.capacityModel.dispatcher.getCapacities().keySet()) {
      TransmissionRate transmissionRate = (TransmissionRate) list.get(0);
      LinkType2 linkType = (LinkType2) list.get(1);
      // Rates with a zero bit rate are skipped, and the link type must be equal to the operand's
      // current value.
      if (transmissionRate.getBitRate() != 0 && ((LinkType2) this.typeOperand.getValue()).equals(linkType)) {
        set.add(transmissionRate);
        // The size is the first RowValues under this key, read as a Decimal and truncated to int
        // by intValue.
        map.put(transmissionRate, NumberUtil.boxInt(((Decimal) ((RowValues) ((List) this.capacityModel.dispatcher.getCapacities().get(list)).get(0)).getValue2(MibDefinitions.CAPACITY_SIZE)).intValue()));
      }
    }
    List result = new ArrayList();
    // Iterating the sorted set gives pairs in the rates' natural order, each paired with the size
    // recorded for that rate.
    for (TransmissionRate transmissionRate2 : (SortedSet<TransmissionRate>) set) {
      result.add(Pair.create(transmissionRate2, map.get(transmissionRate2)));
    }
    System.out.println("TributaryCapability.getTributaryCapacityTypesAndSize(...).new CombinedScalarOperator<List<Pair<TributaryCapacityType,Integer>>>() {...}::operate " + result);
    return result;
  }
  private ValueCell typeOperand;
  private ObjectOperations capacityModel;
}
