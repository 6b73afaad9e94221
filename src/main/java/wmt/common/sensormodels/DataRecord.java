/*
 * Holds one timed data record with fixed start and end times and an invalid flag. It also holds a
 * map from component kind to data set, which addData fills and which getData and getDataCategories
 * read back. Equality and hashing are handed to ReflectionUtils with the record itself.
 */
package wmt.common.sensormodels;

import java.util.HashMap;
import java.util.Map;

import unnamed.ReflectionUtils;
import unnamed.Expression2;

import wmt.common.components.Combinable;
import wmt.common.components.IndexedItemSet;
import wmt.common.components.ComponentKind;
import wmt.common.framework.ZonedDate;

public final class DataRecord implements Expression2, TimedDataSource
{
  private final ZonedDate _startTime;
  private final ZonedDate _endTime;
  private boolean _invalid;
  private Map _data;

  public DataRecord( final ZonedDate start, final ZonedDate end, 
                     final boolean invalid )
  {
    _data = new HashMap();
    _startTime = start;
    _endTime = end;
    _invalid = invalid;
  }
  
  public final ZonedDate getStartTime() { return _startTime; }

  public final ZonedDate getEndTime() { return _endTime; }

  public final boolean isInvalid() { return _invalid; }

  public final ComponentKind[] getDataCategories()
  {
    // Keys come out in HashMap iteration order, so callers cannot rely on category order. A record
    // with no data yields an empty array.
    return (ComponentKind [] )_data.keySet().toArray
      ( new ComponentKind[_data.size()] );
  }

  public final Combinable getData( final ComponentKind milestone )
  {
    // Returns null for a kind that was never passed to addData.
    return (Combinable)_data.get( milestone );
  }

  public final void addData( final ComponentKind pkind, 
      final IndexedItemSet metricSet )
  {
    // A second call with the same kind replaces the set stored earlier.
    _data.put( pkind, metricSet );
  }
  
  public final boolean equals( final Object obj )
  {
    return ReflectionUtils.reflectionEquals( this, obj );
  }
  
  public final int hashCode()
  {
    return ReflectionUtils.reflectionHashCode( this );
  }
}
