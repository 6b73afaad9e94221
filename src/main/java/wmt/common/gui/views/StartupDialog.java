package wmt.common.gui.views;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.Checks;
import unnamed.EscapeDialog;
import unnamed.FormLayout;
import unnamed.ImagePanel;
import unnamed.LayoutSpec;
import unnamed.RootPaneListener;
import unnamed.Strings;

import wmt.common.app.BrandingConfig;
import wmt.common.gui.utilities.WindowUtils;

public final class StartupDialog extends EscapeDialog {
	private final ImagePanel header = new ImagePanel(BrandingConfig.getStartupScreenImage());
	/**
	 * Page last installed by showPage, which the constructor calls, so it is null only during
	 * construction.
	 */
	RootPaneListener activePage = null;
	private final JPanel contentPanel = new JPanel();
	private final JPanel buttonPanel = new JPanel();
	private final JLabel statusLabel = new JLabel();
	
	
	public StartupDialog(Frame owner) {
		super(owner, new StringBuffer().append(BrandingConfig.getApplicationName()).append(Strings.titleSuffix.format(new String[]{})).toString(), false);
		setResizable(false);
		// The close button does nothing by itself, so closing is handled by WindowCloseListener2.
		this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowCloseListener2(this));
		setName("StartupDialog");
		// Escape on the root pane is routed to RefreshActionListener.
		WindowUtils.bindKey(getRootPane(), KeyEvent.VK_ESCAPE, new RefreshActionListener(this));
		
		// Footer status and button panel setup
		Color infoColor = Color.GRAY.darker();
		statusLabel.setFont(new Font(Strings.fontName.format(new String[]{}), Font.BOLD, 10));
		statusLabel.setForeground(infoColor);
		statusLabel.setText(BrandingConfig.getCopyrightStartup());
		buttonPanel.setLayout(new FormLayout());
		buttonPanel.add(statusLabel, new LayoutSpec(1, 0, 1, 1, 0, 0, 11, 0, new Insets(0, 0, 0, 0), 0, 0));
		
		// Main window setup
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(header, BorderLayout.NORTH);
		getContentPane().add(contentPanel, BorderLayout.CENTER);
		contentPanel.setLayout(new FormLayout());
		EmptyPanel empty = new EmptyPanel();
		empty.setPreferredSize(new Dimension(200, 340));
		// The placeholder serves as both the component and the page, and its preferred size sets
		// the packed window size.
		showPage(empty, empty);
		// Runs after showPage has packed the window, so the centring uses its real size.
		WindowUtils.centerOnScreen(this);
		
		addComponentListener(new ComponentSyncListener(this, owner));
	}
	
	public final void showPage(JComponent panel, RootPaneListener page) {
		Checks.requireNonNull(panel, page);
		// Clearing first leaves only the new page and the footer panel, which is added again below
		// the page on each call.
		contentPanel.removeAll();
		contentPanel.add(panel, new LayoutSpec(0, 0, 1, 1, 1, 1, 10, 1, new Insets(12, 0, 0, 0), 0, 0));
		contentPanel.add(buttonPanel, new LayoutSpec(0, 1, 1, 1, 1, 0, 10, 2, new Insets(0, 0, 3, 0), 0, 0));
		
		// Invalidating and then packing resizes the dialog to the new page's preferred size.
		invalidate();
		pack();
		activePage = page;
		activePage.install(getRootPane());
	}
	
	// Cancels the currently shown page, if any
	static void cancelActivePage(StartupDialog dialog) {
		// Does nothing when no page is set.
		if (dialog.activePage != null) {
			dialog.activePage.uninstall();
		}
	}
}
