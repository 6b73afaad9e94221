/*
 * A panel whose setEnabled sets its own state and then passes the same flag to each direct child;
 * deeper descendants change only if a child forwards it.
 */
package wmt.common.gui.views;

import javax.swing.JPanel;

final class ChildEnablingPanel extends JPanel {

	private ChildEnablingPanel(ProblemIndicatorPanel owner, byte unused)
	{
	}

	public final void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);

		ChildEnablingPanel panel = this;
		boolean childrenEnabled = enabled;
		int i = panel.getComponentCount();
		for(int j = 0; j < i; j++)
				panel.getComponent(j).setEnabled(childrenEnabled);

	}

	ChildEnablingPanel(ProblemIndicatorPanel owner)
	{
		this(owner, (byte) 0);
	}
}
