package unnamed;

import javax.swing.ImageIcon;

import wmt.common.framework.DeviceType;
import wmt.common.gui.utilities.Icons;

final class LabelUpdater
    implements Refreshable2
{

    /**
     * Shows "?" and a placeholder icon until the data view is available; then the icon cell must
     * hold a DeviceType.
     */
    public final void refresh()
    {
        String s = "?";
        ImageIcon imageicon = Icons.PLACEHOLDER.toImageIcon();
        if(this.labelHolder.dataView.allEnabled())
        {
            s = ContextNameModel.formatSuffixed((String)this.valueSource.getValue(), (String)this.nameSource.getValue());
            imageicon = ((DeviceType)this.iconSource.getValue()).getCachedIcon();
        }
        this.labelHolder.label.setIcon(imageicon);
        this.labelHolder.label.setText(s);
    }

    private portal.publishers.ValueCell valueSource;
    private portal.publishers.ValueCell nameSource;
    private portal.publishers.ValueCell iconSource;
    private LabeledPanel labelHolder;

    LabelUpdater(LabeledPanel labeledpanel, portal.publishers.ValueCell vc, portal.publishers.ValueCell m, portal.publishers.ValueCell dt)
    {
        this.labelHolder = labeledpanel;
        this.valueSource = vc;
        this.nameSource = m;
        this.iconSource = dt;
    }
}
