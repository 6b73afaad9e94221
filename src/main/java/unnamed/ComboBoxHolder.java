package unnamed;

import javax.swing.JComboBox;

/**
 * Holds an editor and gives access to its combo box.
 */
public final class ComboBoxHolder
{
    private ComboCellEditor _holder;


    public final JComboBox getComboBox()
    {
        // setModel must be called first, because _holder starts out null.
        return _holder.getComboBox();
    }


    public final void setModel(final ComboCellEditor value)
    {
        _holder = value;
    }
}
