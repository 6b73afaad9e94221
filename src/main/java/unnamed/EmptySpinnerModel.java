package unnamed;

import javax.swing.SpinnerModel;
import javax.swing.event.ChangeListener;

/**
 * This spinner model cannot change. Every value query returns HEADER_ROW, and setValue and
 * listener registration do nothing, so no change events are ever fired.
 */
final class EmptySpinnerModel
    implements SpinnerModel
{

    private EmptySpinnerModel(BoundedIntSpinnerRenderer booleansp, byte byte0)
    {
    }

    public final void setValue(Object obj)
    {
    }

    public final void removeChangeListener(ChangeListener changelistener)
    {
    }

    public final Object getValue()
    {
        return HeaderRowTableModel.HEADER_ROW;
    }

    public final Object getPreviousValue()
    {
        return HeaderRowTableModel.HEADER_ROW;
    }

    public final Object getNextValue()
    {
        return HeaderRowTableModel.HEADER_ROW;
    }

    public final void addChangeListener(ChangeListener changelistener)
    {
    }

    EmptySpinnerModel(BoundedIntSpinnerRenderer booleansp)
    {
        this(booleansp, (byte) 0);
    }
}
