/*
 * Sets a titled, iconed border on a MainPanel each time refresh runs, taking the title from the
 * object-name and type cells and the icon from the device-type cell. While the owner's dataLabel
 * is not all enabled, the title is "?" and the icon is the unknown icon.
 */
package wmt.common.components;

import javax.swing.ImageIcon;

import unnamed.ContextNameModel;
import unnamed.Refreshable2;
import unnamed.Strings;
import unnamed.TitledIconBorder;

import portal.publishers.ValueCell;

import wmt.common.framework.DeviceType;

import wmt.common.gui.utilities.Icons;

final class BorderUpdater implements Refreshable2
{

    private ValueCell nameSource;
    private ValueCell typeSource;
    private ValueCell iconSource;
    private MainPanel owner;


    BorderUpdater(MainPanel owner, ValueCell objectNamePublisher, ValueCell typePublisher, ValueCell iconSource)
    {
        super();
        this.owner = owner;
        nameSource = objectNamePublisher;
        typeSource = typePublisher;
        this.iconSource = iconSource;
    }


	public final void refresh()
    {
        ImageIcon icon;
        String name;

        // These defaults stand unless every source is enabled, so the border is still set when the
        // cells are not ready.
        name = "?";
        icon = Icons.UNKNOWN.getIcon();
        if (owner.dataLabel.allEnabled())
        {
            final String objectName;
            final String typeName;

        	objectName = (String)nameSource.getValue();
            typeName = (String)typeSource.getValue();
            // The object name and type name are merged by formatSuffixed, and the icon cell is
            // read as a DeviceType.
            name = ContextNameModel.formatSuffixed(objectName, typeName);
            icon = ((DeviceType)iconSource.getValue()).getImageIcon();
        }

        // The title is the name with the border suffix appended.
        final TitledIconBorder border = 
         new TitledIconBorder(
           name + Strings.BORDER_TITLE_SUFFIX.format(new String[0]),
           icon);
        owner.setBorder(border);
    }
}
