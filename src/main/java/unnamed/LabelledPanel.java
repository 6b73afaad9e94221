/*
 * Builds a card-layout panel with three cards: an empty panel, a no-connection message, and a
 * connected message with a status icon. The panel starts on the connected card. The card panel is
 * attached to the source cell through a widget update helper whose action is given this object.
 * getView exposes the card panel and getEmptyPanel exposes the empty card.
 */
package unnamed;

import java.awt.CardLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;

import portal.publishers.ValueCell;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.views.ToggleGroupPanel;

public final class LabelledPanel
{
	final ValueCell source;
	private final ToggleGroupPanel emptyPanel;
	final ToggleGroupPanel cardPanel;
	final CardLayout cardLayout;

	public LabelledPanel(final ValueCell source, final String noConnectionText, final String connectedText)
	{
		this.emptyPanel = new ToggleGroupPanel();
		this.cardPanel = new ToggleGroupPanel();
		this.cardLayout = new CardLayout();
		this.source = source;
		// Attachment happens before the cards are added; ErrorDialogAction is handed this object.
		new WidgetUpdateHelper().attach(source, this.cardPanel, new ErrorDialogAction(this));
		final JComponent noConnectionComponent = wrapLabel(new JLabel(noConnectionText));
		// The third argument 2 is SwingConstants.LEFT, the label's horizontal alignment.
		final JLabel connectedLabel = new JLabel(connectedText, Icons.statusIcon.getIcon(), 2);
		final JComponent connectedComponent = wrapLabel(connectedLabel);
		this.cardPanel.setLayout(this.cardLayout);
		// Card names come from message formats with no arguments, so any call that shows a card
		// must use the same formatted string.
		this.cardPanel.add(this.emptyPanel, Messages.emptyCard.format(new String[0]));
		this.cardPanel.add(noConnectionComponent, Messages.noConnectionCard.format(new String[0]));
		this.cardPanel.add(connectedComponent, Messages.connectedCard.format(new String[0]));
		this.cardLayout.show(this.cardPanel, Messages.connectedCard.format(new String[0]));
	}

	private static JComponent wrapLabel(final JLabel label)
	{
		// Each label sits in the first grid cell, with an empty panel in the next column and row
		// that fills and expands horizontally to take up the spare width.
		final JComponent wrapper = new ToggleGroupPanel(new FormLayout());
		wrapper.add(label, new GridBagBuilder(0, 0, (byte) 0).getConstraints());
		wrapper.add(new EmptyPanel(), new GridBagBuilder(1, 1, (byte) 0).fillHorizontalExpand().getConstraints());
		return wrapper;
	}

	public final JComponent getView()
	{
		return this.cardPanel;
	}

	public final ToggleGroupPanel getEmptyPanel()
	{
		return this.emptyPanel;
	}
}
