/*
 * Mutable pair of VersionNumbers, both starting as EMPTY_VERSION, with equals and hashCode based
 * on both values.
 */
package wmt.common.sensormodels;

import unnamed.Checks;

import wmt.common.framework.VersionNumber;

public final class SensorValuePair
{
  private VersionNumber first = VersionNumber.EMPTY_VERSION;
  private VersionNumber second = VersionNumber.EMPTY_VERSION;
  
  public final void setSecond(VersionNumber paramVersionNumber)
  {
    Checks.requireNonNull(paramVersionNumber);
    
    this.second = paramVersionNumber;
  }
  
  public final void setFirst(VersionNumber paramVersionNumber)
  {
    Checks.requireNonNull(paramVersionNumber);
    
    this.first = paramVersionNumber;
  }
  
  public final VersionNumber getSecond()
  {
    return this.second;
  }
  
  public final VersionNumber getFirst()
  {
    return this.first;
  }
  
  /**
   * Equal only to another SensorValuePair of exactly this class whose two versions are each equal.
   * The setters change both values, so a pair used as a map key must not be changed afterwards.
   */
  public final boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    if ((paramObject == null) || (getClass() != paramObject.getClass())) {
      return false;
    }
    SensorValuePair localSensorValuePair = (SensorValuePair)paramObject;
    if (!this.second.equals(localSensorValuePair.second)) {
      return false;
    }
    if (!this.first.equals(localSensorValuePair.first)) {
      return false;
    }
    return true;
  }
  
  public final int hashCode()
  {
    // Computes first × 29 + second, wrapping on int overflow. Swapping the two values usually
    // changes the hash.
    int i = this.first.hashCode() * 29;
    int j = this.second.hashCode();
    return i + j;
  }
}
