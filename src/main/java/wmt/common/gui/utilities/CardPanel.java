/*
 * Wraps a component in a root panel that has two cards. One card holds the given component inside
 * an inner card panel, and the other holds a message row with an icon label. createPanel builds
 * the wrapper and returns only its root. The same CardLayout instance lays out both root and the
 * inner card panel.
 */
package wmt.common.gui.utilities;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Insets;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.EmptyPanel;
import unnamed.FormLayout;
import unnamed.Strings;

public final class CardPanel
{
    //---------------------------------------------------------------
	public static JPanel createPanel(final Component panel)
	{
	   	final CardPanel op = new CardPanel(new Component[] 
		{
	   		panel
		});
	   	
	   	ImageIcon icon = Icons.MESSAGE.getIcon();
	   	// The message stays null, so the label gets the icon but no text and is hidden by the
	   	// setVisible call below.
	   	String message = null;
	   	
	   	op.messageLabel.setText(message);
	   	op.messageLabel.setIcon(icon);	
	   	op.messageLabel.setVisible(message != null);
	   	
	   	return op.root;
	}
    //---------------------------------------------------------------
	
    //---------------------------------------------------------------
	private CardPanel(final Component[] panels)
	{
		// Field initializers run before this constructor body, so root, cards and cardPanel
		// already exist here.
		root.setLayout(cards);
		
		for (int i = 0; i < panels.length; ++i)
		{
			// Each component's card key is its index as a string, so the only component passed by
			// createPanel goes under "0".
			keyByComponent.put(panels[i], i + "");
			cardPanel.add(panels[i], keyByComponent.get(panels[i]));
		}
		
		JPanel messagePanel = new JPanel(new FormLayout());
		messagePanel.add(messageLabel, new GridBagBuilder(0, 0, (byte) 0).setInsets(new Insets(6, 6, 6, 6)).getConstraints());
		messagePanel.add(new EmptyPanel(), new GridBagBuilder(1, 1, (byte) 0).fillHorizontalExpand().getConstraints());
		
		// The content card is added to root before the message card, so it is the card root shows
		// first; the message card goes under the name "DISABLED".
		root.add(cardPanel, Strings.CONTENT_CARD.format(new String[0]));
		root.add(messagePanel, "DISABLED");
	}
	
	final JPanel root = new CardPanel2(this);
	final CardLayout cards = new CardLayout();
	
	private final JLabel messageLabel = new JLabel();
	private final JPanel cardPanel = new JPanel(cards);
	private final Map keyByComponent = new HashMap();
    //---------------------------------------------------------------
}
