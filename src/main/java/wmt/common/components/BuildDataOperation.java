/*
 * Turns table rows into one DataRecord per distinct timestamp, each holding an IndexedItemSet of
 * UsageStats filled from the rows that share that timestamp. A first pass creates the record and
 * an empty set for each timestamp. A second pass maps each row's instance identifier through
 * nameMap to a slot index and stores the row's byte value there. The records are returned in
 * timestamp order because they are kept in a TreeMap.
 */
package wmt.common.components;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import portal.publishers.Operation2;
import portal.publishers.RadioPublishedTable;
import portal.publishers.Table;

import unnamed.ByteArrayKey;
import unnamed.NumberUtil;
import unnamed.ObjectIdentifier2;

import wmt.common.framework.ZonedDate;
import wmt.common.sensormodels.DataRecord;
import syviza.definition.ObjectDef;

final class BuildDataOperation
  implements Operation2
{
  private Table source;
  private ObjectDef indexKey;
  private int sampleIndex;
  private ObjectDef flagKey;
  private Map nameMap;
  private ObjectDef valueKey;
  
  BuildDataOperation(Table source, ObjectDef indexKey, int sampleIndex, ObjectDef flagKey, Map nameMap, ObjectDef valueKey)
  {
    this.source = source;
    this.indexKey = indexKey;
    this.sampleIndex = sampleIndex;
    this.flagKey = flagKey;
    this.nameMap = nameMap;
    this.valueKey = valueKey;
  }
  
  public Object operate()
  {
    IndexedItemSet split;
    
    Map sources = new TreeMap();
    Map resultSet = new TreeMap();
    for (int row = 0; row < source.size2(); row++)
    {
      ZonedDate zone = (ZonedDate)source.getValue(row, indexKey);
      // The record is built from the timestamp and zone.addMinutes(12, sampleIndex) and is enabled
      // when the flag column is false; a later row with the same timestamp replaces both map
      // entries for it.
      DataRecord history = new DataRecord(zone, zone.addMinutes(12, sampleIndex), !((Boolean)source.getValue(row, flagKey)).booleanValue());
      resultSet.put(zone, new IndexedItemSet());
      sources.put(zone, history);
    }
    int last = -1;
    for (int row = 0; row < source.size2(); row++)
    {
      ZonedDate zone = (ZonedDate)source.getValue(row, indexKey);
      ObjectIdentifier2 id = (ObjectIdentifier2)source.getValue(row, RadioPublishedTable.INSTANCE_COLUMN);
      split = (IndexedItemSet)resultSet.get(zone);
      DataRecord history = (DataRecord)sources.get(zone);
      if (last != id.getInt(0)) {
        last = id.getInt(0);
      }
      // Rows whose identifier has no entry in nameMap are skipped entirely, leaving their
      // timestamp's set unchanged.
      Integer index = (Integer)nameMap.get(NumberUtil.boxInt(id.getInt(0)));
      if (index != null)
      {
        split.setItem(index.intValue(), new UsageStats(((ByteArrayKey)source.getValue(row, valueKey)).getBytes()));
        
        // Each matching row overwrites the set's enabled flag, so the last matching row for a
        // timestamp decides it; the same set is passed to addData once per matching row.
        split.setEnabled(!((Boolean)source.getValue(row, flagKey)).booleanValue());
        history.addData(ComponentKind.SIXTH_KIND, split);
      }
    }
    return new ArrayList(sources.values());
  }
}
