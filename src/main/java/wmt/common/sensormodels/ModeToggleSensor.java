/*
 * Sensor over one ranged integer, built from the on or off object definition chosen at
 * construction. The integer sits in a ChangeBatch whose ToggleListener calls checkValueChange.
 * That method notifies model-change listeners only when the value differs from the last one seen.
 * getCount reads the same integer after a validity check and remaps it.
 */
package wmt.common.sensormodels;

import unnamed.ChangeBatch;
import unnamed.CountingSource;
import unnamed.ModelSensor;
import unnamed.ObjectIdentifier2;
import unnamed.PublisherDatabase;
import unnamed.RangedManagedInteger;
import unnamed.Strings;

import wmt.common.framework.FrameworkException;
import wmt.common.framework.Locatable;
import wmt.common.framework.NamedHandler;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class ModeToggleSensor extends ModelSensor implements CountingSource
{
    private ChangeBatch updater;
    private static final String onKey = Strings.MODE_TOGGLE_ON_NAME.format();
    private static final String offKey = Strings.MODE_TOGGLE_OFF_NAME.format();
    private static final ObjectDef onDefinition = MibDefinitions.MODE_ON;
    private static final ObjectDef offDefinition = MibDefinitions.MODE_OFF;
    final RangedManagedInteger value;
    int lastValue;


    public ModeToggleSensor(NamedHandler identifier, PublisherDatabase scope, Locatable model, boolean type)
    {
        super(identifier, scope, model, null);

        this.updater = new ChangeBatch(new ToggleListener(this));
        // Starting at -1 means the first check notifies unless the value read is also -1.
        this.lastValue = -1;

        // true picks the on key and definition, false the off ones; either way the integer is
        // built with ObjectIdentifier2(0) and 0.
        if (type)
        {
            this.value = new RangedManagedInteger(onKey, onDefinition, new ObjectIdentifier2(0), 0);
        }
        else
        {
            this.value = new RangedManagedInteger(offKey, offDefinition, new ObjectIdentifier2(0), 0);
        }

        this.updater.addObject(this.value);
        this.setDataSource(this.updater);
    }


    public final int getCount() throws FrameworkException
    {
        this.checkModelValid();
        // So a raw 6 reports 6, a raw 7 reports 8, and 7 is never returned.
        int count = this.value.get();

        // values of 7 and above are shifted up by one
        return ((count >= 7) ? (count + 1) : (count));
    }


    void checkValueChange()
    {
        int current = this.value.get();

        if (current != this.lastValue)
        {
            this.lastValue = current;
            this.notifyModelChangeListeners();
        }
    }
}
