/*
 * Forwards each value-change event to its ModeToggleSensor's checkValueChange without reading the
 * event; the sensor decides whether anything changed.
 */
package wmt.common.sensormodels;

import unnamed.FlaggedEvent;
import unnamed.ValueChangeListener2;

final class ToggleListener implements ValueChangeListener2
{
    private ModeToggleSensor owner;


    ToggleListener(ModeToggleSensor owner)
    {
        this.owner = owner;
    }


    public final void onValueChanged(FlaggedEvent event)
    {
        this.owner.checkValueChange();
    }
}
