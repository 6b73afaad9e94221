/*
 * A combo box that raises the owning editor's columnIndex while a selection is applied and lowers
 * it again afterwards.
 */
package unnamed;

import javax.swing.JComboBox;

final class ComboBoxGuard extends JComboBox
{

    private ComboBoxGuard(byte byte0)
    {
    }

    public final void setOwner(ComboCellEditor cbcelleditor)
    {
        super_instance = cbcelleditor;
    }

    public final void setSelectedItem(Object obj)
    {
        // The owner must be set before any selection; the finally block keeps the count balanced
        // even when selection throws.
        try
        {
            super_instance.columnIndex++;
            super.setSelectedItem(obj);
        }
        finally
        {
            super_instance.columnIndex--;
        }
    }

    private ComboCellEditor super_instance;

    ComboBoxGuard()
    {
        this((byte)0);
    }
}
