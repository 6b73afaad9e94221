/*
 * Renders each list entry, a TributaryItem, as a row made of an index label, a quoted name and a
 * strip of status icons. The same panel is returned for every cell, so each call clears and
 * re-adds its children. A null entry yields an empty row that shows only the background colour.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.plaf.metal.MetalLookAndFeel;

import wmt.common.components.TributaryItem;
import wmt.common.gui.utilities.IconRowPanel;
import wmt.common.gui.utilities.PortalLookAndFeel;

final class ConnectionListRenderer extends JPanel implements ListCellRenderer
{
	private JLabel indexLabel = new JLabel();
	private JLabel nameLabel = new JLabel();
	private IconRowPanel statusIcons = new IconRowPanel();

	public ConnectionListRenderer()
	{
		super();
		setLayout(new FlowLayout(FlowLayout.LEFT, 1, 1));
		setDoubleBuffered(false);
		// The labels are transparent so that the panel background, set per cell, shows through
		// them.
		indexLabel.setOpaque(false);
		nameLabel.setOpaque(false);

		indexLabel.setFont(PortalLookAndFeel.getUserTextFont());
		nameLabel.setFont(PortalLookAndFeel.getUserTextFont());
		// Fixed preferred sizes keep the columns aligned from row to row whatever the text length.
		indexLabel.setPreferredSize(new Dimension(55, 22));
		nameLabel.setPreferredSize(new Dimension(163, 22));
	}
	public final Component getListCellRendererComponent(JList jList, Object obj, int index, boolean isSelected, boolean cellHasFocus)
	{
		TributaryItem poLabel = (TributaryItem)obj;
		removeAll();
		if (poLabel != null)
		{
			indexLabel.setText(Strings.TRIBUTARY_PREFIX.format() + poLabel.getIndex() + " ");

			String name = poLabel.getName();

			// An empty or missing name shows as blank rather than as a pair of quotes; the name
			// abc shows as "abc".
			nameLabel.setText(name != null && name.length() > 0 ? "\""
				+ name + "\"" : "");
			
			// A fresh icon row is built for each cell from the item's status types.
			JComponent statuses = statusIcons.createIconRow(
					poLabel.getTributaryStatusTypes(), new Dimension(16, 16), 2, 0);

			add(indexLabel);
			add(nameLabel);
			add(statuses);
		}
		// The background is set for every cell, including empty ones, because the shared panel
		// would otherwise keep the previous cell's colour.
		if (isSelected)
			setBackground(MetalLookAndFeel.getMenuSelectedBackground());
		else
			setBackground(MetalLookAndFeel.getMenuBackground());
		
		return this;
	}
}
