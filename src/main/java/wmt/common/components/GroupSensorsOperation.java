/*
 * Groups event records by their time into a sorted map, then builds one period per data source by
 * passing each source together with that whole map to SensorDataService.createPeriod. The periods
 * are returned in the order of the groups list.
 */
package wmt.common.components;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

import unnamed.CollectionUtils;

import wmt.common.sensormodels.EventRecord;
import wmt.common.sensormodels.TimedDataSource;

final class GroupSensorsOperation
  implements Operation2
{
  private ValueCell sensors;
  private ValueCell groups;
  
  GroupSensorsOperation(ValueCell sensors, ValueCell groups)
  {
    this.sensors = sensors;
    this.groups = groups;
  }
  
  public Object operate()
  {
    List allGroups = new ArrayList();
    Map usageGroups = new TreeMap();
    
    for (Iterator it = ((List)sensors.getValue()).iterator(); it.hasNext();)
    {
      EventRecord sensor = (EventRecord)it.next();
      List group = (List)CollectionUtils.putIfAbsent(usageGroups, sensor.getTime(), new ArrayList());
      
      group.add(sensor);
    }
    for (Iterator it = ((List)groups.getValue()).iterator(); it.hasNext();)
    {
      TimedDataSource reference = (TimedDataSource)it.next();
      // The cast to SortedMap holds because usageGroups is created as a TreeMap.
      allGroups.add(SensorDataService.createPeriod(reference, (SortedMap)usageGroups));
    }
    return allGroups;
  }
}
