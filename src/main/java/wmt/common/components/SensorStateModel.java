/*
 * Caches a sensor's state and a clock source provider's state, and notifies listeners when any
 * cached value changes. Changes from the sensor refresh the sensor fields, and changes from the
 * provider refresh the range fields. setLocation and getLocation read and write the sensor
 * directly, through its priority and sensor model.
 */
package wmt.common.components;

import unnamed.Checks;

import wmt.common.framework.AttributeEvent;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.ServiceBase;
import wmt.common.sensormodels.ClockSource;
import wmt.common.sensormodels.ClockSourceProvider;
import wmt.common.sensormodels.ConfigurableSensor2;

public final class SensorStateModel extends ServiceBase implements SensorLocation
{
   private final ConfigurableSensor2 sensor;
   private final ClockSourceProvider sensorRange;

   private ClockSource sensorState = ClockSource.NONE;
   private int rangeIndex = 0;

   private ClockSource rangeState = ClockSource.NONE;
   private int rangeCount = 0;
   private boolean sensorActive;

   public SensorStateModel(ConfigurableSensor2 sensor, ClockSourceProvider sensorRange, NamedHandler name)
   {
      super(name);

      Checks.requireNonNull(sensor, sensorRange);

      this.sensor = sensor;
      this.sensorRange = sensorRange;
      addServiceDependencies(this.sensor);
      addMonitoredModel(this.sensor);
      addServiceDependencies(this.sensorRange);
      addMonitoredModel(this.sensorRange);
      
      // Both caches are filled at construction, so the getters are meaningful before any change
      // event arrives.
      updateRangeState();
      updateSensorState();
   }

   protected final void onMonitoredModelChange(AttributeEvent event)
   {
      Object source = event.getSource();
      
      if (source == sensor)
         updateSensorState();
      else if (source == sensorRange)
         updateRangeState();
   }
   
   private void updateSensorState()
   {
      // is sensor active
      boolean active = sensor.isOneshotMode();
      // Each changed value fires its own notification, so one update can notify up to three times.
      if (sensorActive != active)
      {
         sensorActive = active;
         notifyModelChangeListeners();
      }

      // While the sensor is inactive, the index and state are not refreshed and keep their last
      // values.
      if (sensorActive)
      {
         // update range index
         int index = sensor.getPriority();
         if (rangeIndex != index)
         {
            rangeIndex = index;
            notifyModelChangeListeners();
         }
         
         // update sensor state
         ClockSource state = sensor.getSensorModel();
         if (sensorState != state)
         {
            sensorState = state;
            notifyModelChangeListeners();
         }
      }
   }
   
   private void updateRangeState()
   {
      // update range state
      ClockSource state = sensorRange.getClockSource();
      if (rangeState != state)
      {
         rangeState = state;
         notifyModelChangeListeners();
      }         

      // update range count
      int count = sensorRange.getSourceCount();
      if (rangeCount != count)
      {
         rangeCount = count;
         notifyModelChangeListeners();
      }
   }

   /**
    * Returns the provider's clock source, not the sensor's own model.
    */
   public final ClockSource getSensor()
   {
      return rangeState;
   }
   
   /**
    * Returns the provider's source count.
    */
   public final int getIndex()
   {
      return rangeCount;
   }

   /**
    * Priority 0 means automatic. Example: after setLocation with a configurable option for model
    * X, priority is -1, so a new configurable option for X is returned.
    */
   public final SensorModelOption getLocation()
   {
      if (sensor.getPriority() == 0)
         return SensorModelOption.AUTOMATIC;
      else
         return new SensorModelOption(sensor.getSensorModel(), true);
   }
   
   public final void setLocation(SensorModelOption model)
   {
      if (model == null)
         throw new NullPointerException();

      // A configurable option must name a real model and sets priority -1. A non-configurable
      // option must carry NONE and sets priority 0. Any other combination throws
      // IllegalArgumentException.
      if (model.isConfigurable())
      {
         if (model.getModelType() == ClockSource.NONE)
            throw new IllegalArgumentException();
            
         this.sensor.setPriority(-1);
         this.sensor.setSensorModel(model.getModelType());
      }
      else
      {
         if (model.getModelType() != ClockSource.NONE)
            throw new IllegalArgumentException();
            
         this.sensor.setPriority(0);
         this.sensor.setSensorModel(ClockSource.NONE);
      }
   }
   
   public final boolean isEnabled()
   {
      return sensorActive;
   }
}
