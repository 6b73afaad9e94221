package unnamed;

import javax.swing.JFrame;

/**
 * Builds the main menu bar of a connected terminal (file, edit, installation, configuration,
 * diagnostics and help menus, as ConfigMenuBuilder lays them out) and installs it in the main
 * frame, above the content and the status bar.
 */
public final class MenuInstaller {

    private final MenuBarManager menuBar = new MenuBarManager();

    /**
     * Fails with an IllegalStateException when there is no main frame to install into; the caller
     * reports that.
     */
    public MenuInstaller(Scope scope, StatusBar statusBar) {
        JFrame frame = MainFrame.getMainFrame();
        if (frame == null) {
            throw new IllegalStateException("No main frame to install the menu bar into");
        }
        menuBar.setListener(new ConfigMenuBuilder());
        menuBar.installMenuBar(frame);
    }
}
