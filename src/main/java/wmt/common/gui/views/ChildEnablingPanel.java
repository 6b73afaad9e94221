package wmt.common.gui.views;

import javax.swing.JPanel;

final class ChildEnablingPanel extends JPanel {

	private ChildEnablingPanel(ProblemIndicatorPanel problemindicatorpanel, byte byte0)
	{
	}

	/**
	 * Enables or disables direct children only, not deeper descendants.
	 */
	public final void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);

		ChildEnablingPanel childenablingpanel = this;
		boolean childrenEnabled = enabled;
		int i = childenablingpanel.getComponentCount();
		for(int j = 0; j < i; j++)
				childenablingpanel.getComponent(j).setEnabled(childrenEnabled);

	}

	ChildEnablingPanel(ProblemIndicatorPanel problemindicatorpanel)
	{
		this(problemindicatorpanel, (byte) 0);
	}
}
