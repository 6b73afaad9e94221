package wmt.common.gui.views;

import javax.swing.JPanel;

/**
 * A panel whose direct children are enabled and disabled along with it.
 */
public final class ContentPanel extends JPanel {

	public ContentPanel()
	{
	}

	public final void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);
		for(int j = 0; j < getComponentCount(); j++)
			getComponent(j).setEnabled(enabled);
	}
}
