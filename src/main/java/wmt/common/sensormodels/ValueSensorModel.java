/*
 * Sensor model that holds a lower bound, an upper bound and a step size, each starting at
 * ModeOption.FIRST_OPTION, plus a flag set when a setter changes one. It registers one required
 * ItemInfo as a service dependency. When dependants are ready it records whether that item is
 * active, and isReadNeeded returns that answer. The flag stays true until setValueChanged resets
 * it.
 */
package wmt.common.sensormodels;

import unnamed.Checks;
import unnamed.ItemInfo;
import unnamed.ModeOption;

import wmt.common.framework.AbstractSensorModel;
import wmt.common.framework.NamedHandler;

/**
 * The single-type import shadows the same-named class in this package, so this extends the
 * framework base class.
 */
public class ValueSensorModel extends AbstractSensorModel implements BoundedSensor
{
    private final ItemInfo dependency;
    private ModeOption lowerBound;
    private ModeOption upperBound;
    private ModeOption stepSize;
    private boolean valueChanged;
    private boolean dependantsReady;


    public ValueSensorModel(NamedHandler name, ItemInfo dependency)
    {
        super(name);

        this.lowerBound = ModeOption.FIRST_OPTION;
        this.upperBound = ModeOption.FIRST_OPTION;
        this.stepSize = ModeOption.FIRST_OPTION;
        this.valueChanged = false;
        this.dependantsReady = false;

        Checks.requireNonNull(dependency);
        this.dependency = dependency;

        this.addServiceDependencies(this.dependency);
    }


    protected final void onDependantsReady()
    {
        // Re-read on each notice, so an item that has gone inactive stops reads from the next
        // notice on.
        this.dependantsReady = this.dependency.isActive();
    }


    protected final boolean isReadNeeded()
    {
        return this.dependantsReady;
    }


    public final ModeOption getLowerBound()
    {
        return (this.lowerBound);
    }


    public final ModeOption getUpperBound()
    {
        return (this.upperBound);
    }


    protected final void setLowerBound(ModeOption lowerBound)
    {
        Checks.requireNonNull(lowerBound);

        // FIRST_OPTION, compared by identity, is only the starting placeholder and can't be set;
        // the other setters apply the same rule.
        if (lowerBound == ModeOption.FIRST_OPTION)
        {
            throw (new IllegalArgumentException());
        }

        // An equal value leaves the flag as it was, so only real changes mark the model changed.
        if (!lowerBound.equals(this.lowerBound))
        {
            this.lowerBound = lowerBound;
            this.valueChanged = true;
        }
    }


    protected final void setUpperBound(ModeOption upperBound)
    {
        Checks.requireNonNull(upperBound);

        if (upperBound == ModeOption.FIRST_OPTION)
        {
            throw (new IllegalArgumentException());
        }

        if (!upperBound.equals(this.upperBound))
        {
            this.upperBound = upperBound;
            this.valueChanged = true;
        }
    }


    protected final void setStepSize(ModeOption stepSize)
    {
        Checks.requireNonNull(stepSize);

        if (stepSize == ModeOption.FIRST_OPTION)
        {
            throw (new IllegalArgumentException());
        }

        if (!stepSize.equals(this.stepSize))
        {
            this.stepSize = stepSize;
            this.valueChanged = true;
        }
    }


    /**
     * Reports a change and then the first value at once, with no reading of its own.
     */
    protected void startSensor()
    {
        this.onSensorChanged();
        this.onSensorFirstValueArrived();
    }


    protected void stopSensor()
    {
    }


    protected void onRateChange(int period)
    {
    }


    protected void onOneshotModeChange(boolean oneshot)
    {
    }


    protected final boolean isValueChanged()
    {
        return (this.valueChanged);
    }


    protected final void setValueChanged(boolean value)
    {
        this.valueChanged = value;
    }


    public final boolean isDependantsReady()
    {
        return (this.dependantsReady);
    }
}
