/*
 * Ties a BigDecimal spinner to an integer target slot in both directions, and also tracks a
 * sensor's current setting. It clears track flags for channels whose range value is missing or
 * false. Most work happens only while the state model is in oneshot mode. Changes from the
 * monitored models are routed by event source to syncValue, the setting cache or updateSelection.
 * Spinner edits flow back through stateChanged, but only after syncValue has attached the listener
 * for the first time.
 */
package wmt.common.components;

import java.math.BigDecimal;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import portal.publishers.ValueCell;
import unnamed.BigDecimalMath;
import unnamed.BigDecimalSpinnerModel;
import unnamed.ChannelBlock;
import unnamed.Checks;
import unnamed.IndexedFlagStore;
import unnamed.IndexedSlot;
import unnamed.MacAddress;
import unnamed.IndexMapper2;
import unnamed.ModelProvider;
import unnamed.RstpCapableSetting;

import wmt.common.framework.AttributeEvent;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.ServiceBase;

public final class ThresholdController extends ServiceBase implements ChangeListener, SensorComponent
{
   private IndexedFlagStore trackModel = null;
   private IndexedSlot targetModel = null;
   private IndexMapper2 sensorModel = null;
   private wmt.common.sensormodels.ModelProvider sensorState = null;
   private ModelProvider ranges;

   private BigDecimalSpinnerModel valueModel = new BigDecimalSpinnerModel(0);
   private RstpCapableSetting stateModel;
   private MacAddress currentSetting;

   public ThresholdController(NamedHandler name, IndexedFlagStore trackModel, IndexedSlot targetModel,
      RstpCapableSetting stateModel, IndexMapper2 sensorModel, wmt.common.sensormodels.ModelProvider sensorState, ModelProvider ranges)
   {
      super(name);
      Checks.requireNonNullElements(new Object[] { trackModel, targetModel, sensorModel, sensorState, ranges });
      
      this.ranges = ranges;
      this.trackModel = trackModel;
      this.targetModel = targetModel;
      this.stateModel = stateModel;
      this.sensorModel = sensorModel;
      this.sensorState = sensorState;
      
      // stateModel is a dependency but not monitored, so its changes alone never reach
      // onMonitoredModelChange.
      addServiceDependencies(this.trackModel);
      addServiceDependencies(this.targetModel);
      addServiceDependencies(this.stateModel);
      addServiceDependencies(this.sensorModel);
      addServiceDependencies(this.sensorState);
      addServiceDependencies(this.ranges);
      
      addMonitoredModel(this.trackModel);
      addMonitoredModel(this.targetModel);
      addMonitoredModel(this.sensorModel);
      addMonitoredModel(this.sensorState);
      addMonitoredModel(this.ranges);
          
      // The spinner's minimum, maximum and step come from ChannelBlock and are set once here.
      valueModel.setMinimum((Comparable)ChannelBlock.getMinValue());
      valueModel.setMaximum(ChannelBlock.getMaxValue());
      valueModel.setStepSize(ChannelBlock.getOne());
   }

   public final boolean isActive()
   {
      return stateModel.isOneshotMode();
   }

   protected final void onPrepareService()
   {
      // The spinner is synced before the base preparation runs.
      syncValue();
      super.onPrepareService();
   }

   protected final void onMonitoredModelChange(AttributeEvent event)
   {
      if (event.getSource() == targetModel)
         syncValue();
      else if (event.getSource() == sensorState)
      {
         // The setting is cached on first sight and replaced only when it differs by equals. Each
         // replacement notifies listeners here.
         if (currentSetting == null)
         {
            this.currentSetting = sensorState.getModel();
            notifyModelChangeListeners();
         }
         else if (!currentSetting.equals(sensorState.getModel()))
         {
            currentSetting = sensorState.getModel();
            notifyModelChangeListeners();
         }
      }
      else if (event.getSource() == sensorModel)
         updateSelection();
      else if (event.getSource() == this.ranges)
         updateSelection();

      // Every monitored change notifies listeners once more, so a setting change sends two
      // notifications.
      notifyModelChangeListeners();
   }

   /**
    * Only channels 0 and 1 are checked. A channel whose range value is absent or false loses its
    * track flag, and flags already clear are left untouched.
    */
   private void updateSelection()
   {
      if (!stateModel.isOneshotMode())
         return;
      
      boolean[] states = new boolean[] { sensorModel.mapIndex(0) > 0, sensorModel.mapIndex(1) > 0 };
      
      for (int index = 0; index < states.length; index++)
      {
         ValueCell properties = ranges.getModel().getChannel(index).getValueSource();
         boolean enabled = properties.hasValue() && ((Boolean)properties.getValue()).booleanValue();
         if (!enabled && trackModel.isSet(index))
            trackModel.setFlag(index, false); 
      }
   }

   private void syncValue()
   {
      if (!stateModel.isOneshotMode())
         return;

      if (valueModel == null)
         valueModel = new BigDecimalSpinnerModel(0);

      // The listener is removed while the value is set, so stateChanged does not write the same
      // value back into targetModel. Adding it back is also what first connects spinner edits to
      // the target.
      valueModel.removeChangeListener(this);
      valueModel.setValue(BigDecimalMath.fromInt(targetModel.getValue()));
      valueModel.addChangeListener(this);
   }

   public final MacAddress getSettings()
   {
      return currentSetting;
   }

   public final BigDecimalSpinnerModel getSource()
   {
      return valueModel;
   }

   public final void stateChanged(ChangeEvent event)
   {
      if (event.getSource() == valueModel)
      {
         BigDecimal newValue = (BigDecimal)valueModel.getValue();
         // intValue drops any fraction, so 3.7 writes 3. The target is written only when the
         // integer actually differs.
         if (targetModel.getValue() != newValue.intValue())
            targetModel.setValue(newValue.intValue());
      }
   }
}
