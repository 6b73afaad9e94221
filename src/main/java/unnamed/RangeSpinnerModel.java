package unnamed;

import javax.swing.AbstractSpinnerModel;

/**
 * Steps a range selection through the ranges it allows, with its own next and previous values.
 */
final class RangeSpinnerModel extends AbstractSpinnerModel
{
    private RangeSelection selection;

    RangeSpinnerModel(RangeSelection selection)
    {
        this.selection = selection;
    }

    public final Object getValue()
    {
        return selection;
    }

    public final void setValue(Object value)
    {
        if (!selection.equals(value))
        {
            selection = (RangeSelection) value;
            fireStateChanged();
        }
    }

    public final Object getNextValue()
    {
        return selection.getNextValue();
    }

    public final Object getPreviousValue()
    {
        return selection.getPreviousValue();
    }
}
