/*
 * Redraws a LiveDataLabel from its value cell and two optional Boolean cells. When the owner's
 * updater reports that not all sources are enabled, it disables the label and shows the
 * placeholder. Otherwise it formats the value, colours it by the flag cell, enables it by the
 * visible cell, and revalidates the panel only when the text changed.
 */
package portal.ui.widgets;

import portal.publishers.ValueCell;

import unnamed.Checks;
import unnamed.Refreshable2;

import wmt.common.gui.utilities.PortalLookAndFeel;

final class LiveDataRefresher
    implements Refreshable2
{

    LiveDataRefresher(LiveDataLabel label, ValueCell value, ValueCell flag, ValueCell visible)
    {
        owner = label;
        valueSource = value;
        flagSource = flag;
        visibleSource = visible;
    }

    public final void refresh()
    {
        if(!owner.updater.allEnabled())
        {
            owner.label.setEnabled(false);
            owner.valueField.setForeground(PortalLookAndFeel.getColor("LiveDataValues"));
            owner.showPlaceholder();
            return;
        }
        String s;
        // The new text is compared before setText, so that revalidate runs only on a real change;
        // equalsNullSafe copes with null text.
        boolean textChanged = !Checks.equalsNullSafe(s = owner.format.format(valueSource.getValue()), owner.valueField.getText());
        // A null flag cell or visible cell counts as true.
        boolean flagSet = flagSource == null || ((Boolean)flagSource.getValue()).booleanValue();
        boolean visible = visibleSource == null || ((Boolean)visibleSource.getValue()).booleanValue();
        owner.panel.setComponentEnabled(owner.valueField, visible);
        owner.valueField.setForeground(flagSet ? PortalLookAndFeel.getColor("LiveDataValues") : PortalLookAndFeel.errorColor);
        owner.valueField.setText(s);
        owner.label.setEnabled(visible);
        if(textChanged)
        {
            owner.panel.revalidate();
        }
    }

    private ValueCell valueSource;
    private ValueCell flagSource;
    private ValueCell visibleSource;
    private LiveDataLabel owner;
}
