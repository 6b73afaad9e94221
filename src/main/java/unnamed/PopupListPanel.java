package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Point;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolTip;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

import portal.ui.widgets.HtmlTextPanel;
import wmt.common.app.AppPrefs;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class PopupListPanel extends JPanel {

	
	/** The icon shown when there are items to display. */
	final JLabel iconLabel = new JLabel(Icons.NOTICE.loadIcon());
	
	/** The popup window. */
	JWindow popup;
	
	/** The items shown by the popup. */
	ConfigMode[] items = new ConfigMode[0];
	
	/** The hierarchy bounds handler currently added to this panel. */
	HierarchyBoundsHandler boundsHandler;
	
	/** The window the state and focus handlers are currently added to. */
	Window listenedWindow;
	
	/** The window state handler currently added to the listened window. */
	WindowStateHandler stateHandler;
	
	/** The window focus handler currently added to the listened window. */
	WindowFocusHandler2 focusHandler;
	
	/**
	 * Creates a new PopupListPanel with a listener on the icon component.
	 */
	public PopupListPanel() {
		super(new BorderLayout());
		this.add(this.iconLabel, BorderLayout.EAST);
		this.iconLabel.setVisible(false);
		
		this.iconLabel.addMouseListener(new MouseClickAdapter(this));
	}
	
	/** Sets the current command list. */
	public final void setItems(ConfigMode... commands) {
		// Items whose names are among the stored tokens are hidden; those tokens are saved when
		// the popup is closed.
		final Set tokens = AppPrefs.getTokens();
		final List filter = new ArrayList();
		if (commands == null) {
			commands = new ConfigMode[] {};
		}
		
		for (ConfigMode command : commands) {
			if (!tokens.contains(command.getName())) {
				filter.add(command);
			}
			
		}
		this.items = (ConfigMode[]) filter.toArray(new ConfigMode[] {});
		
		// Any open popup is disposed before rebuilding, so at most one popup exists per panel.
		this.hidePopup();
		
		// hide or show the icon
		if (this.items.length == 0) {
			this.iconLabel.setVisible(false);
		}
		else {
			this.iconLabel.setVisible(true);

			// construct the window
			final Window window = this.buildPopup(this.items);
			// popup is assigned inside buildPopup, so this must follow that call.
			this.popup.requestFocusInWindow();
			
			this.popup.addWindowFocusListener(new FocusLostHandler(this));
			
			Window toTheFloor = window;
			PopupListPanel me = this;
			// Listeners from the previous non-empty setItems call are removed before new ones are
			// added, so handlers do not stack on the panel and window.
			if (me.boundsHandler != null) {
				me.removeHierarchyBoundsListener(me.boundsHandler);
			}
			if (me.listenedWindow != null) {
				me.listenedWindow.removeWindowStateListener(me.stateHandler);
				me.listenedWindow.removeWindowFocusListener(me.focusHandler);
			}
			me.boundsHandler = new HierarchyBoundsHandler(me);
			me.addHierarchyBoundsListener(me.boundsHandler);
			me.listenedWindow = toTheFloor;
			if (toTheFloor != null) {
				me.stateHandler = new WindowStateHandler(me);
				me.focusHandler = new WindowFocusHandler2(me);
				toTheFloor.addWindowStateListener(me.stateHandler);
				toTheFloor.addWindowFocusListener(me.focusHandler);
			}
		}
	}
	
	/** 
	 * Builds the popup. 
	 * @return The window the popup's being built upon
	 */
	private Window buildPopup(final ConfigMode... items) {
		// The popup is owned by the icon's window; if the panel is not yet in a window the owner
		// is null.
		final Window wndw = SwingUtilities.getWindowAncestor(this.iconLabel);
		
		// create popup with window behind
		this.popup = new JWindow(wndw);
		final JPanel bg = PanelFactory.createBorderPanel();
		bg.setOpaque(true);
		
		final JToolTip tip = this.iconLabel.createToolTip();
		final Color bgColor = tip.getBackground();
		final Color fgColor = tip.getForeground();
		
		bg.setBackground(bgColor);
		bg.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.black), BorderFactory.createEmptyBorder(6, 6, 6, 6)));
		final JPanel grid = PanelFactory.createGridPanel(items.length, 1);
		
		this.popup.getContentPane().add(bg);
		bg.add(grid, BorderLayout.CENTER);
		
		// add close button
		final JButton closeButton = new JButton(Strings.CLOSE.get());
		closeButton.setFont(PortalLookAndFeel.getPlainFont());
		final JPanel closePanel = PanelFactory.createSplitPanel(new JComponent[] {}, new JComponent[] {closeButton});
		closePanel.setOpaque(false);
		bg.add(closePanel, BorderLayout.SOUTH);
		
		// add one text panel per item
		for (ConfigMode conf : items) {
			final HtmlTextPanel item = new HtmlTextPanel(conf.label);
			item.setFontAll(PortalLookAndFeel.getPlainFont());
			item.setOpaqueState(true);
			item.setBackgroundColor(bgColor);
			item.setForegroundAll(fgColor);
			
			grid.add(item.getPanel());
		}
		
		// pack the window and show it later
		this.popup.pack();
		// Showing is deferred to the event queue so the packed size is known when the window is
		// placed.
		SwingUtilities.invokeLater(new ShowPopupTask(this));
		
		// add the close button's listener
		ActionDelegate2 closeButtonListener = new ActionDelegate2(this);
		closeButton.addActionListener(closeButtonListener);
		return wndw;
	}
	
	/** Disposes the popup if it's showing. */
	private void hidePopup() {
		if (this.popup != null) {
			this.popup.dispose();
			this.popup = null;
		}
	}

	/** Disposes the popup of the given panel if it's showing. */
	static void hidePopupOf(final PopupListPanel panel) {
		panel.hidePopup();
	}

	/** Places the given window at the panel's icon, right-aligned with it. */
	static void placePopup(final PopupListPanel panel, final JWindow window) {
		if (window != null && window.isValid()) {
			final Point location = panel.iconLabel.getLocationOnScreen();
			final int height = panel.iconLabel.getHeight();
			// The popup's top edge sits halfway between the label's height and the icon's height
			// below the label top, e.g. label 20, icon 16 gives y + 18.
			final int y = location.y + (height + panel.iconLabel.getIcon().getIconHeight()) / 2;
			// Right edges align: x = label left + label width - window width.
			window.setLocation(new Point(location.x - window.getWidth() + panel.iconLabel.getWidth(), y));
		}
	}

	/** Shows the popup again if it is visible. */
	static void raisePopup(final PopupListPanel panel) {
		if (panel.popup != null && panel.popup.isVisible()) {
			// Hiding and reshowing brings the visible popup back in front of its owner.
			panel.popup.setVisible(false);
			panel.popup.setVisible(true);
		}
	}

	/** Hides the icon, stores the names of the shown items and disposes the popup. */
	static void dismissItems(final PopupListPanel panel) {
		panel.iconLabel.setVisible(false);
		final Set names = new TreeSet();
		for (ConfigMode item : panel.items) {
			names.add(item.getName());
		}
		// Storing these names hides the same items on later setItems calls.
		AppPrefs.setTokens(names);
		panel.hidePopup();
	}

}
