/*
 * Builds the application's menu bar in a fixed order: File, Edit, a menu with licensing and report
 * items, a configuration menu, a diagnostics menu, then Help and a debug menu if enabled. Some
 * configuration items depend on the current user account's flags and level, and one depends on the
 * unit-protection flag given at construction. The constructor keeps a value cell taken from the
 * given scope. Once the configuration menu has its software-management item, `menuWidget` binds
 * that cell to the menu through a `ConfigSaveAction`.
 */
package unnamed;

import portal.publishers.ValueCell;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.app.UserAccount;
import syviza.definition.MibDefinitions;

public final class ConfigMenuBuilder2 implements ChangeHandler
{
	private final boolean unitProtection;

	public ConfigMenuBuilder2(StateInfo capabilityProbe, boolean unitProtection, Scope commissionUnit2)
	{
		this.unitProtection = unitProtection;
		// Kept so `handleChange` can attach the configuration menu's view to this cell.
		this.menuTarget = commissionUnit2.scalarAll(MibDefinitions.od);
	}

	public final void handleChange(MenuBarManager menuBarManager)
	{
		menuBarManager.addFileMenu();
		menuBarManager.addEditMenu();
		menuBarManager.addMenu(Messages.EP.resolve(new String[0]), 'I');
		menuBarManager.addMenuItem("InstLicensing");
		menuBarManager.addMenuItem("AsBuiltReport");
		{
			menuBarManager.addMenu(Messages.lz.resolve(new String[0]), 'C');
				menuBarManager.addMenuItem("ConfEditInformation");
				menuBarManager.addMenuItem("ConfEditPlugins");
				// The crypto plugins item appears only when the current account does not have the
				// default flags.
				if (!UserAccount.create().hasDefaultFlags())
					menuBarManager.addMenuItem("ConfEditCryptoPlugins");
				if (unitProtection)
					menuBarManager.addMenuItem("ConfEditUnitProtection");
				menuBarManager.addMenuItem("ConfEditCircuits");
				menuBarManager.addMenuItem("ConfEditNetworking");
				// Alarm actions are hidden from accounts of level 2; every other level sees them.
				if (UserAccount.create().getLevel() != 2)
					menuBarManager.addMenuItem("ConfAlarmActions");
				menuBarManager.addMenuItem("ConfEditTime");
				menuBarManager.addSeparatedMenuItem("ConfSoftwareManagement", true);
				// Read straight after the software-management item, before the diagnostics menu is
				// added, so the save action gets the configuration menu rather than a later one.
				MnemonicMenu lastMenu = menuBarManager.getLastMenu();
					this.menuWidget.attachView(
						this.menuTarget,
						MainFrame.getMainFrame(),
						new ConfigSaveAction(this, menuBarManager, lastMenu));
				// User and RADIUS management are added for any level except 0.
				if (UserAccount.create().getLevel() != 0)
				{
					menuBarManager.addSeparatedMenuItem("ConfUserManagement", true);
					menuBarManager.addMenuItem("ConfRadiusManagement");
				}
		}

		{
			// Registered under a name as well as a label and mnemonic, unlike the menus above.
			menuBarManager.addNamedMenu(Messages.pt.resolve(new String[0]), 'D', "diagnosticsMenu");
				menuBarManager.addMenuItem("DiagTerminalSummary");
				menuBarManager.addSeparatedMenuItem("DiagSystemControls", true);
				menuBarManager.addMenuItem("DiagHistory");
				menuBarManager.addMenuItem("DiagPerformanceMonitor");
				menuBarManager.addMenuItem("DiagProblemsActiveAlarms");
				menuBarManager.addMenuItem("DiagParts");
				menuBarManager.addSeparatedMenuItem("DiagSecurity", true);
				// The event browser item also gets its own name, `eventBrowserMenuItem`.
				menuBarManager.addMenuItemNamed("DiagProblemsEventBrowser", "eventBrowserMenuItem");
				menuBarManager.addSeparatedMenuItem("DiagSoftwareReset", true);
		}

		menuBarManager.addHelpMenu();
		menuBarManager.addDebugMenuIfEnabled();
	}

	final ValueCell menuTarget;

	final WidgetUpdateHelper menuWidget = new WidgetUpdateHelper();
}
