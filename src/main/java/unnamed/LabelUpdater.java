/*
 * Refreshes a LabeledPanel's label from three cells. When the panel's data view reports everything
 * enabled, the text is the value formatted with the name suffix and the icon comes from the
 * DeviceType cell. Otherwise the label shows "?" and a placeholder icon.
 */
package unnamed;

import javax.swing.ImageIcon;

import wmt.common.framework.DeviceType;
import wmt.common.gui.utilities.Icons;

final class LabelUpdater
    implements Refreshable2
{

    public final void refresh()
    {
        String text = "?";
        ImageIcon icon = Icons.PLACEHOLDER.toImageIcon();
        // The cells are only read in this branch, so their casts are only checked when everything
        // is enabled.
        if(this.labelHolder.dataView.allEnabled())
        {
            text = ContextNameModel.formatSuffixed((String)this.valueSource.getValue(), (String)this.nameSource.getValue());
            icon = ((DeviceType)this.iconSource.getValue()).getCachedIcon();
        }
        this.labelHolder.label.setIcon(icon);
        this.labelHolder.label.setText(text);
    }

    private portal.publishers.ValueCell valueSource;
    private portal.publishers.ValueCell nameSource;
    private portal.publishers.ValueCell iconSource;
    private LabeledPanel labelHolder;

    LabelUpdater(LabeledPanel panel, portal.publishers.ValueCell valueCell, portal.publishers.ValueCell nameCell, portal.publishers.ValueCell iconCell)
    {
        this.labelHolder = panel;
        this.valueSource = valueCell;
        this.nameSource = nameCell;
        this.iconSource = iconCell;
    }
}
