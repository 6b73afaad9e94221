package unnamed;

import javax.swing.ComboBoxEditor;

/**
 * Callback that decides whether a combo box editor accepts a value, given the combo state and a
 * flag.
 */
public interface ComboEditorAcceptor
{
    public boolean accept(ComboBoxEditor editor, 
            Object value, 
            ComboState comp, 
            boolean flag);
}
