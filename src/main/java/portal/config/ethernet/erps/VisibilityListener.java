package portal.config.ethernet.erps;

import unnamed.Refreshable2;

/**
 * Shows the mode details only while the port mode has a value other than 1; with no value they
 * stay hidden.
 */
final class VisibilityListener implements Refreshable2
{
    private PortVlanEditor editor;

    VisibilityListener(PortVlanEditor editor)
    {
        this.editor = editor;
    }

    public void refresh()
    {
        if (editor.portMode.hasValue())
        {
            Integer mode = (Integer)editor.portMode.getValue();
            boolean visible = mode.intValue() != 1;
            editor.modeDetails.setVisible(visible);
        }
        else
        {
            editor.modeDetails.setVisible(false);
        }
    }
}
