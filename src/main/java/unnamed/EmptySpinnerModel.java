/*
 * Spinner model that keeps no state: setting a value and adding or removing listeners do nothing,
 * and the current, previous and next values are all HEADER_ROW. The renderer passed to the
 * constructors is not stored.
 */
package unnamed;

import javax.swing.SpinnerModel;
import javax.swing.event.ChangeListener;

final class EmptySpinnerModel
    implements SpinnerModel
{

    private EmptySpinnerModel(BoundedIntSpinnerRenderer renderer, byte marker)
    {
    }

    public final void setValue(Object obj)
    {
    }

    public final void removeChangeListener(ChangeListener listener)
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

    public final void addChangeListener(ChangeListener listener)
    {
    }

    EmptySpinnerModel(BoundedIntSpinnerRenderer renderer)
    {
        this(renderer, (byte) 0);
    }
}
