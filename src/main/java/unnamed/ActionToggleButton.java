/*
 * Toggle button that takes its text, icon, enabled state, tooltip, mnemonic and selection from a
 * Swing Action, and can set its selection directly when its model supports that.
 */
package unnamed;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JToggleButton;

public final class ActionToggleButton extends JToggleButton
{
    
        public ActionToggleButton()
    {
    }

    protected final void configurePropertiesFromAction(Action action)
    {
        if(action != null)
        {
            // A ShortName value, when present, takes precedence over Name as the button text.
            if(action.getValue("ShortName") != null)
                setText((String)action.getValue("ShortName"));
            else
                setText((String)action.getValue("Name"));
            setIcon((Icon)action.getValue("SmallIcon"));
            setEnabled(action.isEnabled());
            setToolTipText((String)action.getValue("ShortDescription"));
            Integer mnemonic;
            if((mnemonic = (Integer)action.getValue("MnemonicKey")) != null)
                setMnemonic(mnemonic.intValue());
            Boolean checked;
            // Selection goes through setChecked, so a DirectSelectionModel is updated directly
            // instead of through setSelected.
            if((checked = (Boolean)action.getValue(Action.SELECTED_KEY)) != null)
                setChecked(checked.booleanValue());
        } else
        {
            // With no action, the button is reset to blank, enabled and unselected.
            setText(null);
            setIcon(null);
            setEnabled(true);
            setToolTipText(null);
            setSelected(false);
        }
    }

    public final void setChecked(boolean selected)
    {
        if(getModel() instanceof DirectSelectionModel)
            ((DirectSelectionModel)getModel()).setSelectedDirect(selected);
        else
            setSelected(selected);
    }

}
