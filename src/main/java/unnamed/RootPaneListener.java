package unnamed;

import javax.swing.JRootPane;

/**
 * Callback for components that need the root pane they are shown in.
 */
public interface RootPaneListener {

	/**
	 * Notifies component that it has been installed into specified window.
	 *
	 * @param rootPane Root pane under which component has been installed.
	 */
	void install(JRootPane rootPane);

	/**
	 * Notifies component that it has been uninstalled.
	 */
	void uninstall();
}
