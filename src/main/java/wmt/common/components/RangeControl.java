/*
 * Binds two decimal spinner models to the ratio A and ratio B settings of the protection entry
 * found for a location. When the dependants are ready and a selection is set, the spinners are
 * loaded from the settings. applySpinnerChange writes an edited spinner's value back to the
 * matching ratio. Changes to the monitored model are relayed to this service's own listeners.
 */
package wmt.common.components;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import javax.swing.event.ChangeEvent;

import unnamed.BigDecimalSpinnerModel;
import unnamed.Checks;
import unnamed.EntryIndex;
import unnamed.ProtectionInfo;

import wmt.common.framework.AttributeEvent;
import wmt.common.framework.ContextId;
import wmt.common.framework.LocationDescriptor;
import wmt.common.framework.MessageLevel;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.ServiceBase;

public final class RangeControl extends ServiceBase implements ViewModel
{
  private final LocationDescriptor modelSource;
  private final EntryIndex model;
  final BigDecimalSpinnerModel minModel = new BigDecimalSpinnerModel();
  final BigDecimalSpinnerModel maxModel = new BigDecimalSpinnerModel();
  private final ChangeRelay changeListener = new ChangeRelay(this);
  private final DecimalFormat format = new DecimalFormat();

  public RangeControl(EntryIndex model, LocationDescriptor locator, NamedHandler context)
  {
    super(context);
    Checks.requireNonNull(model, locator);
    this.model = model;
    modelSource = locator;
    addServiceDependencies(this.model);
    addMonitoredModel(this.model);
    // Both spinners step by 0.1 within 0.0 to 12.0, since BigDecimal.valueOf(120, 1) is 12.0; the
    // format shows one decimal place to match.
    minModel.setStepSize(BigDecimal.valueOf(1L, 1));
    minModel.setMinimum(BigDecimal.valueOf(0L, 1));
    minModel.setMaximum(BigDecimal.valueOf(120L, 1));
    maxModel.setStepSize(BigDecimal.valueOf(1L, 1));
    maxModel.setMinimum(BigDecimal.valueOf(0L, 1));
    maxModel.setMaximum(BigDecimal.valueOf(120L, 1));
    format.applyPattern("0.0");
  }

  public final MessageLevel getSelection()
  {
    // Looks the entry up afresh on every call rather than caching it; getSettings does the same.
    return model.findEntry(ContextId.fromContext(modelSource)).getSelection();
  }
  
  public final ProtectionInfo getSettings()
  {
    return model.findEntry(ContextId.fromContext(modelSource));
  }
  
  public final BigDecimalSpinnerModel getLeftModel()
  {
    return minModel;
  }
  
  public final BigDecimalSpinnerModel getRightModel()
  {
    return maxModel;
  }
  
  public final DecimalFormat getFormat()
  {
    return format;
  }
  
  protected final void onDependantsReady()
  {
    if (getSelection().isNotNone()) {
      if (model.isModelValid())
      {
        // The listener is detached while the spinners are loaded, so that setting their values
        // does not reach changeListener as edits, and it is attached again afterwards.
        minModel.removeChangeListener(changeListener);
        maxModel.removeChangeListener(changeListener);
        minModel.setValue(getSettings().getRatioA().bigDecimalValue());
        maxModel.setValue(getSettings().getRatioB().bigDecimalValue());
        minModel.addChangeListener(changeListener);
        maxModel.addChangeListener(changeListener);
      }
    }
    // The base implementation runs last, after the spinners hold the current values.
    super.onDependantsReady();
  }
  
  protected final void onMonitoredModelChange(AttributeEvent evt)
  {
    notifyModelChangeListeners();
  }
  
  // Writes the edited spinner value back to the settings it belongs to.
  static void applySpinnerChange(RangeControl control, ChangeEvent event)
  {
    // Identifies the spinner by reference: minModel maps to ratio A and maxModel to ratio B; any
    // other source trips the assertion when assertions are enabled.
    Object source = event.getSource();
    if (source == control.minModel)
    {
      control.getSettings().setRatioA((BigDecimal)control.minModel.getValue());
      return;
    }
    if (source == control.maxModel)
    {
      control.getSettings().setRatioB((BigDecimal)control.maxModel.getValue());
      return;
    }
    assert (false);
  }
}
