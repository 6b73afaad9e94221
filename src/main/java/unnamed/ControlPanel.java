/*
 * Builds a control panel with an alarm editor in the center and, on the east, a column made of an
 * interval chooser and incoming and outgoing link editors. One CompositePublisher2 is shared by
 * the interval panel, the outgoing link panel and the alarm panel, so their values meet in one
 * publisher, while the incoming link panel gets only the scope. Each side panel has a titled
 * border in the portal's bold medium font around a small empty inset.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import portal.publishers.CompositePublisher2;
import portal.ui.widgets.LinkPanel;
import portal.ui.widgets.RadioIntervalPanel;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class ControlPanel implements PanelProvider
{
	private final JPanel panel = new JPanel(new BorderLayout());

	private final AlarmPanel alarmPanel;

	public ControlPanel(Scope scope)
	{
		final CompositePublisher2 compositePublisher = new CompositePublisher2();

		final RadioIntervalPanel intervalPanel = new RadioIntervalPanel();
		final JPanel intPanel = (JPanel)intervalPanel.getComponent();
		final TitledBorder intBorder = BorderFactory.createTitledBorder(Strings.intervalTitle.format(new String[0]));
		intBorder.setTitleFont(PortalLookAndFeel.getBoldMediumFont());
		intPanel.setBorder(BorderFactory.createCompoundBorder(
																		 intBorder, BorderFactory.createEmptyBorder(2,2,2,2)));
		// Binding here puts the interval selection into the same composite publisher that the
		// outgoing link and alarm panels receive.
		intervalPanel.bind(compositePublisher);

		final JPanel outLinkPanel = new JPanel();
		final LinkPanel outLink = new LinkPanel(scope, compositePublisher, true);
		final TitledBorder outBorder = BorderFactory.createTitledBorder(
			Strings.outgoingLinkTitle.format(new String[0]));
		outBorder.setTitleFont(PortalLookAndFeel.getBoldMediumFont());
		outLinkPanel.setBorder(BorderFactory.createCompoundBorder(outBorder,
																 BorderFactory.createEmptyBorder(2,2,0,2)));
		outLinkPanel.add(outLink.getEditorComponent());

		final JPanel inLinkPanel = new JPanel();
		final LinkPanel inLink = new LinkPanel(scope);
		final TitledBorder inBorder = BorderFactory.createTitledBorder(
			Strings.incomingLinkTitle.format(new String[0]));
		inBorder.setTitleFont(PortalLookAndFeel.getBoldMediumFont());
		inLinkPanel.setBorder(BorderFactory.createCompoundBorder(inBorder,
																 BorderFactory.createEmptyBorder(2,2,0,2)));
		inLinkPanel.add(inLink.getEditorComponent());

		alarmPanel = new AlarmPanel(scope, compositePublisher);

		final JPanel camPanel = new JPanel();
		final JPanel eastPanel = new JPanel(new BorderLayout());

		camPanel.setBorder(BorderFactory.createEmptyBorder(10,5,0,5));
		// stack the interval and link panels vertically
		camPanel.setLayout(new GridBagLayout());
		// Column 0 with rows 0, 1 and 2 stacks the interval, incoming and outgoing panels, and
		// horizontal fill gives them a common width.
		GridBagConstraints gbConstraints = new GridBagConstraints();
		gbConstraints.anchor = GridBagConstraints.PAGE_START;
		gbConstraints.fill = GridBagConstraints.HORIZONTAL;
		gbConstraints.gridx = 0;
		gbConstraints.gridy = 0;
		camPanel.add(intPanel, gbConstraints);
		gbConstraints.anchor = GridBagConstraints.PAGE_START;
		gbConstraints.gridx = 0;
		gbConstraints.gridy = 1;
		camPanel.add(inLinkPanel, gbConstraints);
		gbConstraints.anchor = GridBagConstraints.PAGE_START;
		gbConstraints.gridx = 0;
		gbConstraints.gridy = 2;
		camPanel.add(outLinkPanel, gbConstraints);

		// Placing the stack at NORTH of a BorderLayout panel keeps it at the top instead of
		// stretching it to the panel's full height.
		eastPanel.add(camPanel, BorderLayout.NORTH);

		panel.add(alarmPanel.getEditorComponent(), BorderLayout.CENTER);
		panel.add(eastPanel, BorderLayout.EAST);
	}

	/**
	 * Returns the one panel built in the constructor.
	 */
	public final JPanel getPanel() { return (panel); }
}
