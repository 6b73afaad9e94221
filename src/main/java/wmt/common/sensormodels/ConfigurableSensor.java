/*
 * Holds a sensor's clock source and rate as settable state. Each setter marks the instance dirty
 * only when it actually changes the stored value, and subclasses read and reset that flag through
 * isDirty and setDirty. Starting the sensor fires the changed callback and then the first-value
 * callback, in that order. Stopping, and the rate and one-shot hooks, do nothing.
 */
package wmt.common.sensormodels;

import unnamed.Checks;

import wmt.common.framework.AbstractSensorModel;
import wmt.common.framework.NamedHandler;

public class ConfigurableSensor
  extends AbstractSensorModel
  implements ClockSourceProvider
{
  private boolean dirty = false;
  private ClockSource mode = ClockSource.NONE;
  private int rate = 0;


  /** Creates a new instance of this class. */
  public ConfigurableSensor( final NamedHandler controller )
  {
    super( controller );
  }


  public final ClockSource getClockSource()
  {
    return mode;
  }


  public final int getSourceCount()
  {
    return rate;
  }


  public final void setMode( final ClockSource newMode )
  {
    Checks.requireNonNull( newMode );

    // NONE is only the initial state: it cannot be set back, and an attempt to do so throws
    // IllegalArgumentException.
    if ( newMode == ClockSource.NONE )
    {
      throw new IllegalArgumentException();
    }

    if ( !newMode.equals( mode ) )
    {
      mode = newMode;
      dirty = true;
    }
  }


  public final void setRate( final int newRate )
  {
    if ( rate != newRate )
    {
      rate = newRate;
      dirty = true;
    }
  }


  // AbstractSensorModel hooks //////////////////////////////

  protected void startSensor()
  {
    onSensorChanged();
    onSensorFirstValueArrived();
  }


  protected void stopSensor()
  {
  }


  protected void onRateChange( int rate )
  {
  }


  protected void onOneshotModeChange( boolean oneShot )
  {
  }


  protected final boolean isDirty() {return this.dirty;}

  protected final void setDirty( final boolean dirty0 )
  {
    this.dirty = dirty0;
  }
}
