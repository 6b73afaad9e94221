/*
 * Fills a menu bar with File, Edit, Installation, Configuration, Diagnostics and Help menus, in
 * that order, then a debug menu when enabled. Each item name is added right after the menu call it
 * follows. Some configuration items depend on the current user account, which is created afresh
 * for each of the three checks.
 */
package unnamed;

import wmt.common.app.UserAccount;

public final class ConfigMenuBuilder implements ChangeHandler {

    public ConfigMenuBuilder() {
    }

    public final void handleChange(MenuBarManager menuBar) {
        menuBar.addFileMenu();
        menuBar.addEditMenu();
        menuBar.addMenu(Strings.INSTALLATION_MENU.format(new String[0]), 'I');
        menuBar.addMenuItem("InstLicensing");
        menuBar.addMenuItem("AsBuiltReport");
        menuBar.addMenu(Strings.CONFIGURATION_MENU.format(new String[0]), 'C');
        menuBar.addMenuItem("ConfEditInformation");
        menuBar.addMenuItem("ConfEditPlugins");
        // The crypto plugins item appears only when the account does not have its default flags.
        if (!UserAccount.create().hasDefaultFlags()) {
            menuBar.addMenuItem("ConfEditCryptoPlugins");
        }

        menuBar.addMenuItem("ConfEditProtection");
        menuBar.addMenuItem("ConfEditCircuits");
        menuBar.addMenuItem("ConfEditNetworking");
        // Alarm actions are left out only for accounts at level 2.
        if (UserAccount.create().getLevel() != 2) {
            menuBar.addMenuItem("ConfAlarmActions");
        }

        menuBar.addMenuItem("ConfEditTime");
        menuBar.addSeparatedMenuItem("ConfSoftwareManagement", true);
        menuBar.addSeparatedMenuItem("ConfSecureManagement", true);
        // User management and RADIUS management are both left out for level 0 accounts.
        if (UserAccount.create().getLevel() != 0) {
            menuBar.addSeparatedMenuItem("ConfUserManagement", true);
            menuBar.addMenuItem("ConfRadiusManagement");
        }

        // Unlike the other menus, the diagnostics menu is added under a name, as is the event
        // browser item further down.
        menuBar.addNamedMenu(Strings.DIAGNOSTICS_MENU.format(new String[0]), 'D', "diagnosticsMenu");
        menuBar.addMenuItem("DiagTerminalSummary");
        menuBar.addSeparatedMenuItem("DiagSystemControls", true);
        menuBar.addMenuItem("DiagHistory");
        menuBar.addMenuItem("DiagPerformanceMonitor");
        menuBar.addMenuItem("DiagProblemsActiveAlarms");
        menuBar.addMenuItem("DiagParts");
        menuBar.addSeparatedMenuItem("DiagCircuitLoopbacks", true);
        menuBar.addMenuItem("DiagSecurity");
        menuBar.addMenuItemNamed("DiagProblemsEventBrowser", "eventBrowserMenuItem");
        menuBar.addSeparatedMenuItem("DiagSoftwareReset", true);
        menuBar.addHelpMenu();
        menuBar.addDebugMenuIfEnabled();
    }
}
