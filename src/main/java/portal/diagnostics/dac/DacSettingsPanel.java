/*
 * Settings panel with two tabs, an alternate view and an SMX trib view, both built by
 * DacDiagnosticsPanel from the root scope. It also provides two static helpers that set
 * URLConnection timeouts through reflection.
 */
package portal.diagnostics.dac;

import java.lang.reflect.Method;
import java.net.URLConnection;

import javax.swing.JPanel;

import unnamed.FormLayout;
import unnamed.HelpTabbedPane;
import unnamed.NumberUtil;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.Strings;

import wmt.common.gui.utilities.GridBagBuilder;

public class DacSettingsPanel
implements PanelProvider
{
	private JPanel panel;
	private HelpTabbedPane tabs;
	private Object tabKey;
	
	public DacSettingsPanel(Scope scope) {
		this.panel = new JPanel(new FormLayout());
		this.tabKey = new Object();
		
		// The scope is replaced by its root before any tab is built, so both tabs use the root
		// whatever scope is passed in.
		scope = scope.root();
		
		this.tabs = new HelpTabbedPane(scope.getFramework(), this.tabKey);
		
		this.tabs.add(Strings.ALTERNATE_VIEW_TAB.format(new String[0]), DacDiagnosticsPanel.createAltView(scope).getPanel());
		this.tabs.add(Strings.SMX_TRIB_TAB.format(new String[0]), DacDiagnosticsPanel.createSmxTrib(scope).getPanel());
		
		this.panel.add(this.tabs, new GridBagBuilder(0, 0, 1.0, 1.0)
		.fillHorizontalExpand().getConstraints());
		
		// Selection is restored only after both tabs exist, so a saved selection can point at
		// either one.
		this.tabs.restoreSelection();
	}
	
	public JPanel getPanel() {
		return this.panel;
	}

	/**
	 * Leaves every field null, so getPanel returns null for an instance made this way.
	 */
	public DacSettingsPanel() {}
	
	/**
	 * Looks up setConnectTimeout(int) on the connection's class at run time and invokes it. Any
	 * failure only prints a line to stderr, and the timeout stays unset.
	 */
	public static void applyConnectTimeout(int timeout, URLConnection connection) {
		try {
			Class class$ = connection.getClass();
			class$.getMethod("setConnectTimeout",
					new Class[] { java.lang.Integer.TYPE })
					.invoke(connection, NumberUtil.boxInt(timeout));
		} catch (Exception e) {
			System.err.println("RadioProxy setConnectTimeout failed");
		}
	}
	
	/**
	 * Works like applyConnectTimeout but calls setReadTimeout.
	 */
	public static void applyReadTimeout(int timeout, URLConnection connection) {
		try {
			Class class$ = connection.getClass();
			class$.getMethod("setReadTimeout",
					new Class[] { java.lang.Integer.TYPE })
					.invoke(connection, NumberUtil.boxInt(timeout));
		} catch (Exception e) {
			System.err.println("RadioProxy setReadTimeout failed");
		}
	}
}
