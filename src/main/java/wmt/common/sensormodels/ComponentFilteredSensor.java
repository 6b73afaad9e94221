/*
 * Keeps an LED status and a level for each channel node of a sensor. The nodes come from a
 * ComponentGroup, minus those dropped by a session check and a ComponentFilter. Subclasses record
 * results with setState and setLevel. Those two methods and getChannelStatus first recompute the
 * channel list through getChannels and reject any node not in it. isActive, supportsAll and
 * filterChannels read the stored statuses, and resetState empties both maps. Starting the sensor
 * reports a change and a first value immediately, and stopping it does nothing.
 */
package wmt.common.sensormodels;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import unnamed.ActionMode;
import unnamed.Checks;

import wmt.common.framework.ComponentFilter;
import wmt.common.framework.ComponentGroup;
import wmt.common.framework.DeviceNode;
import wmt.common.framework.LedStatus;
import wmt.common.framework.Mode;
import wmt.common.framework.AbstractSensorModel;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.PhysicalLocation;

public abstract class ComponentFilteredSensor
  extends AbstractSensorModel
  implements ChannelSet
{
  private final ComponentGroup service;
  private final Map levels = new HashMap();
  
  private final Map states = new HashMap();
  private final SessionFactory location;
  private final ComponentFilter filter;
  
  public ComponentFilteredSensor(NamedHandler paramNamedHandler, ComponentGroup paramComponentGroup, SessionFactory paramSessionFactory, ComponentFilter paramComponentFilter)
  {
    super(paramNamedHandler);
    this.filter = paramComponentFilter;
    Checks.requireNonNull(paramComponentGroup);
    this.service = paramComponentGroup;
    this.location = paramSessionFactory;
    addServiceDependencies(this.service);
    addServiceDependencies(this.location);
  }
  
  public final DeviceNode[] getChannels()
  {
    ArrayList localArrayList = new ArrayList(Arrays.asList(this.service.getChannels()));
    Iterator localIterator = localArrayList.iterator();
    while (localIterator.hasNext())
    {
      DeviceNode localDeviceNode = (DeviceNode)localIterator.next();
      PhysicalLocation localPhysicalLocation;
      // A node is dropped only when all three conditions hold: its key is in BETA mode, its
      // session is not of active kind, and the filter does not match its key. Because of
      // short-circuit evaluation, createSession is called only for BETA nodes, and the filter is
      // consulted only when that session is not active.
      if (((localPhysicalLocation = localDeviceNode.getPhysicalLocation()).toKey().getMode() == Mode.BETA) && 
        (!this.location.createSession(localPhysicalLocation).isActiveKind()) && 
        (!this.filter.matches(localPhysicalLocation.toKey()))) {
        localIterator.remove();
      }
    }
    return (DeviceNode[])localArrayList.toArray(new DeviceNode[0]);
  }
  
  public final LedStatus getChannelStatus(DeviceNode paramDeviceNode)
  {
    checkKnown(paramDeviceNode);
    if (!this.states.containsKey(paramDeviceNode)) {
      // A known node with no recorded state reads as offUnknownLed, as every node does after
      // resetState.
      return LedStatus.offUnknownLed;
    }
    return (LedStatus)this.states.get(paramDeviceNode);
  }
  
  public final boolean isActive()
  {
    Iterator localIterator = this.states.values().iterator();
    while (localIterator.hasNext())
    {
      LedStatus localLedStatus;
      // Returns true as soon as one stored status is not alarming. With no stored statuses the
      // result is false.
      if (!(localLedStatus = (LedStatus)localIterator.next()).isAlarming()) {
        return true;
      }
    }
    return false;
  }
  
  public final boolean supportsAll(DeviceNode[] paramArrayOfDeviceNode)
  {
    for (int i = 0; i < paramArrayOfDeviceNode.length; i++)
    {
      LedStatus localLedStatus;
      // Each node goes through getChannelStatus, so a node outside getChannels throws. An empty
      // array gives true.
      if ((localLedStatus = getChannelStatus(paramArrayOfDeviceNode[i])).isOperational()) {
        return false;
      }
    }
    return true;
  }
  
  public final DeviceNode[] filterChannels(DeviceNode[] paramArrayOfDeviceNode, ActionMode paramActionMode)
  {
    // Returns an empty result when isActive or supportsAll is true. Otherwise it keeps the nodes
    // whose status applies to the mode, in input order.
    if ((isActive()) || (supportsAll(paramArrayOfDeviceNode))) {
      return new DeviceNode[0];
    }
    ArrayList localArrayList = new ArrayList();
    for (int i = 0; i < paramArrayOfDeviceNode.length; i++) {
      if (getChannelStatus(paramArrayOfDeviceNode[i]).appliesTo(paramActionMode)) {
        localArrayList.add(paramArrayOfDeviceNode[i]);
      }
    }
    return (DeviceNode[])localArrayList.toArray(new DeviceNode[localArrayList.size()]);
  }
  
  protected final void resetState()
  {
    this.states.clear();
    this.levels.clear();
  }
  
  public final void setLevel(DeviceNode paramDeviceNode, int paramInt)
  {
    checkKnown(paramDeviceNode);
    // Accepts -1 to 100 inclusive; -2 or 101 throws.
    if ((paramInt < -1) || (paramInt > 100)) {
      throw new IllegalArgumentException();
    }
    this.levels.put(paramDeviceNode, new Integer(paramInt));
  }
  
  public final void setState(DeviceNode paramDeviceNode, LedStatus paramLedStatus)
  {
    checkKnown(paramDeviceNode);
    if (paramLedStatus == null) {
      throw new NullPointerException();
    }
    this.states.put(paramDeviceNode, paramLedStatus);
  }
  
  protected void startSensor()
  {
    // Reports a change before the first value.
    onSensorChanged();
    onSensorFirstValueArrived();
  }
  
  protected void stopSensor() {}
  
  private void checkKnown(DeviceNode paramDeviceNode)
  {
    // The check uses the list as computed at call time, not a cached one, so it reflects the
    // current sessions and filter.
    if (!Arrays.asList(getChannels()).contains(paramDeviceNode)) {
      throw new IllegalArgumentException("Component '" + paramDeviceNode + "' not known.");
    }
  }
}
