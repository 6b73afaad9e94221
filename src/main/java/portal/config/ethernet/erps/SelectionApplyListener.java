/*
 * On an action, collects the port groups whose check boxes are ticked into a set and stores that
 * set in the owner's selected source.
 */
package portal.config.ethernet.erps;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JCheckBox;

import unnamed.PortGroup;

final class SelectionApplyListener implements ActionListener
{
    private PortGroupPanel2 owner;

    SelectionApplyListener(PortGroupPanel2 owner)
    {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e)
    {
        // Does nothing until both the port source and the selected source hold a value.
        if (!this.owner.portSource.isSet() || !this.owner.selectedSource.isSet())
            return;
        // initialized is true only while the set is built and stored. The finally block resets it
        // even if setValue throws.
        this.owner.initialized = true;
        try
        {
            Set selected = new HashSet();
            // Check box i is paired with port group i. The loop stops at the shorter of the two
            // lists, so extra boxes or ports are ignored.
            for (int i = 0; i < ((List) this.owner.portSource.getValue()).size() && i < this.owner.checkBoxes.size(); i++)
            {
                boolean isSelected = ((JCheckBox) this.owner.checkBoxes.get(i)).isSelected();
                PortGroup port = (PortGroup) ((List) this.owner.portSource.getValue()).get(i);
                if (isSelected)
                    selected.add(port);
            }
            this.owner.selectedSource.setValue(selected);
        }
        finally
        {
            this.owner.initialized = false;
        }
    }
}
