/*
 * On refresh, copies a value cell's text into a label panel, or shows "?" while the cell is not
 * settled.
 */
package unnamed;

import portal.publishers.ValueCell;

final class TextBinding implements Refreshable2
{
    private ValueCell source;
    private NamedLabelPanel target;

    TextBinding(StatusPanel statusPanel, ValueCell valueCell, NamedLabelPanel labelPanel)
    {
        source = valueCell;
        target = labelPanel;
    }

    public final void refresh()
    {
        // The value is cast to String, so the cell must hold text once it is settled.
        if(source.isSettled())
            target.setLabelText((String)source.getValue());
        else
            target.setLabelText("?");
    }
}
