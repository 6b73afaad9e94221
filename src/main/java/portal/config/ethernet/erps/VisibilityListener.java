/*
 * Shows the editor's header label only while its VLAN cell holds a value other than 1. The label
 * is hidden when the cell is empty.
 */
package portal.config.ethernet.erps;

import unnamed.Refreshable2;

final class VisibilityListener implements Refreshable2
{
    private PortVlanEditor editor;

    VisibilityListener(PortVlanEditor editor)
    {
        this.editor = editor;
    }

    public void refresh()
    {
        if (editor.vlanCell.hasValue())
        {
            // The value is unboxed, so the cell must hold an Integer.
            Integer mode = (Integer)editor.vlanCell.getValue();
            boolean visible = mode.intValue() != 1;
            editor.headerLabel.setVisible(visible);
        }
        else
        {
            editor.headerLabel.setVisible(false);
        }
    }
}
