/*
 * Builds the application's menu bar from menus and action-backed items, plus a right-aligned
 * toolbar panel. Menus are appended to a list, and the item-adding methods always target the most
 * recently added menu. A registered ChangeHandler is asked to populate the menus when
 * installMenuBar runs. A "dynamic" submenu can be inserted at the top of the File menu at run
 * time. Its items are kept per LaunchMode group and rebuilt after each registration.
 */
package unnamed;

import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;

import wmt.common.app.AppPrefs;
import wmt.common.app.BrandingConfig;
import wmt.common.app.UserAccount;
import wmt.common.gui.utilities.GridBagBuilder;

public final class MenuBarManager implements SettingListener {

	/**
	 * isRootInstalled matches this exact text to find the dynamic submenu inside the File menu.
	 */
	private static final String title = Strings.DYNAMIC_MENU_LABEL.format() + " " + BrandingConfig.getApplicationShortName();

	private final ActionProvider bundle = ActionManager.getInstance();
    /**
     * The list order is the left-to-right order of the menu bar. getLastMenu always reads the
     * final entry.
     */
    final List menus = new ArrayList();
    private final MnemonicMenu dynamicMenu = new MnemonicMenu(title, 'N');
    /**
     * A TreeMap, so the groups appear in the natural order of their LaunchMode keys, and those
     * keys must be mutually comparable.
     */
    private final SortedMap itemsByGroup = new TreeMap();
	private ChangeHandler listener;
	private final JPanel toolbarPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 4, 0));
	
	public MenuBarManager() {
		toolbarPanel.setOpaque(false);
		toolbarPanel.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
	}

	/**
	 * @param aListener
	 */
	public final void setListener(ChangeHandler aListener) {
		listener = aListener;
	}
	
    /**
     * Builds and installs menubar into the frame.
     *
     * @param frame the main frame
     */
    public final void installMenuBar(JFrame frame) {
		// setListener must be called before this method. The listener's handleChange is expected
		// to add menus, because the list is asserted non-empty right after.
		assert (listener != null);
		listener.handleChange(this);
		assert (! menus.isEmpty());
		JMenuBar mb = new JMenuBar();
		mb.setName("mainMenuBar");

		// add the menus
		for (int i = 0; i < menus.size(); i++) {
			mb.add((MnemonicMenu) menus.get(i));
        }
		
		// add the toolbar panel after the menus
		mb.add(toolbarPanel, new GridBagBuilder(menus.size(), 0, (byte) 0).fillHorizontalExpand().getConstraints());
		
        frame.setJMenuBar(mb);
        
        // key listener for the menu bar
        if (!AppPrefs.isSwitchEnabled()) {
			frame.addKeyListener(new ShiftHotkeyListener(this, frame, mb));
		}
    }
    
    /**
     * Adds global status buttons to toolbar.
     * 
     * @param connectionPanel
     * @param by
     * @param busyButton
     */
    public final void setToolbarContents(AnimatedPanel connectionPanel, JComponent by, JComponent busyButton) {
		// Clearing first lets repeated calls replace the contents instead of adding duplicates.
		// The right-aligned flow layout keeps the add order: busy, then by, then connection.
		toolbarPanel.removeAll();
		toolbarPanel.add(busyButton);
		toolbarPanel.add(by);
		toolbarPanel.add(connectionPanel.getComponent());
	}

	/**
     * Registers an item on the dynamic menu.
     * 
     * @param command label of the item
     * @param scopingType group of the item
     * @param handler the handler invoked by the item
     * @param param the parameter passed to the handler
     */
	public final void onValueChanged(String command, 
	        LaunchMode scopingType, Handler3 handler, Object param) {
		Checks.requireNonNull(command, handler);
        // On the first registration the dynamic submenu goes to index 0 of the File menu, followed
        // by a separator at index 1. Later calls find it already there. This needs a menu named
        // "FileMenu", so addFileMenu must have run.
        if (!isRootInstalled()) {
            getFileMenu().insert(dynamicMenu, 0);
            getFileMenu().insertSeparator(1);
        }
		if (! itemsByGroup.containsKey(scopingType)) {
			itemsByGroup.put(scopingType, new ArrayList());
		}
		List group = (List) itemsByGroup.get(scopingType);
        // A command registered twice gets two items, because nothing removes duplicates.
        group.add(new CallbackAction(command, handler, param));
        // The whole dynamic menu is rebuilt on every registration, not just extended.
        rebuildDynamicMenu();
	}

	/**
	 * @return true iff the dynamic menu is installed in the file menu
	 */
    private boolean isRootInstalled() {
        // Index 0 of a JMenu's sub-elements is its popup menu, whose elements are the actual
        // items.
        MenuElement fileMenu = getFileMenu().getSubElements()[0];
        for (int i = 0; i < fileMenu.getSubElements().length; i++) {
            JMenuItem item = (JMenuItem) fileMenu.getSubElements()[i];
            if (item.getText().equals(title)) {
                return true;
            }
        }
        return false;
    }

	public final void onFlagChanged(String command, boolean flag) {
		MnemonicMenu source = dynamicMenu;
		JMenuItem foundItem = findMenuItem(command, source.getSubElements());
		// An unknown command is silently ignored.
		if (foundItem == null) return;
		foundItem.setEnabled(flag);
	}

	/**
	 * Constructs the submenus on the dynamic menu.
	 */
    private void rebuildDynamicMenu() {
    	MnemonicMenu source = dynamicMenu;
    	// Clearing first is what stops earlier items from appearing twice after each rebuild.
    	source.removeAll();
        for (Iterator iter = itemsByGroup.values().iterator(); iter.hasNext();) {
            List group = (List) iter.next();
            for (int i = 0; i < group.size(); i++) {
                CallbackAction action = (CallbackAction) group.get(i);
                source.add(action);
            }
            // Separators go only between groups. For example, group A with items a1 and a2 and
            // group B with b1 gives a1, a2, separator, b1.
            if (iter.hasNext()) source.addSeparator();
        }
    }
    
    /**
     * Traverses menu looking for the named item
     * 
     * @param label
     * @param subElements
     * @return item or null
     */
	private JMenuItem findMenuItem(String label, final MenuElement[] subElements) {
		assert (label != null);
		for (int i = 0; i < subElements.length; i++) {
			// The search descends only through popup menus and returns the result of the first
			// popup it meets, without checking later elements. Nested JMenus are compared by their
			// own text only.
			if (subElements[i] instanceof JPopupMenu) {
				return findMenuItem(label, ((JPopupMenu) subElements[i]).getSubElements());
			} else if (subElements[i] instanceof JMenuItem) {
				final JMenuItem candidateItem = (JMenuItem) subElements[i];
				if (label.equals(candidateItem.getText())) {
                    return candidateItem;
                }
			}
		}
		return null;
	}

    /**
     * @param menuKey
     * @param menuMnemonic
     */
	public final void addMenu(String menuKey, char menuMnemonic) {
		// The component name is the key plus "Menu". For example, key "Edit" gives "EditMenu".
		addNamedMenu(menuKey, menuMnemonic, menuKey+"Menu");
	}
	
    /**
     * @param menuKey
     * @param menuMnemonic
     * @param actualName
     */
    public final void addNamedMenu(String menuKey, char menuMnemonic, String actualName) {
        MnemonicMenu menu = new MnemonicMenu(menuKey, menuMnemonic);
        menu.setName(actualName);
        menus.add(menu);
    }

    /**
     * @param actionKey
     */
	public final void addMenuItem(String actionKey) {
		// Like the other item adders, this targets the last menu added, so the matching addMenu
		// call must come first.
		addMenuItemTo(actionKey, actionKey+"MenuItem", false);
	}
	
    /**
     * Adds a menu item wired to an action to the given menu, after a separator.
     * 
     * @param actionKey
     * @param separated unused; the item is always separated
     * @param subMenu
     */
	public final void addSubMenuItem(String actionKey, boolean separated, JMenu subMenu) {
        // This passes true for the separator, whatever value the caller gives.
        addMenuItemToMenu(actionKey, actionKey+"MenuItem", subMenu, true);
    }
    
    /**
     * @param actionKey
     * @param separated unused; the item is always separated
     */
    public final void addSeparatedMenuItem(String actionKey, boolean separated) {
        addMenuItemTo(actionKey, actionKey+"MenuItem", true);
    }
    
    /**
     * @param actionKey
     * @param namedComponent component name of the item
     */
    public final void addMenuItemNamed(String actionKey, String namedComponent) {
    	addMenuItemToMenu(actionKey, namedComponent, getLastMenu(), false);
    }

    /**
     * @param actionKey
     * @param namedComponent
     * @param separated
     */
    private void addMenuItemTo(String actionKey, final String namedComponent, boolean separated) {
    	addMenuItemToMenu(actionKey, namedComponent, getLastMenu(), separated);
    }
    
    /**
     * @param actionKey
     * @param namedComponent
     * @param menu
     * @param separated
     */
    private void addMenuItemToMenu(String actionKey, final String namedComponent, JMenu menu, boolean separated) {
    	// Actions come from the shared ActionManager by key.
    	Action action = bundle.lookupAction(actionKey);
		addActionItemWithSeparator(action, namedComponent, menu, separated);
	}

    /**
     * @param action
     * @param namedComponent
     * @param menu
     */
    private void addActionItem(Action action, final String namedComponent, JMenu menu) {
    	addActionItemWithSeparator(action, namedComponent, menu, false);
	}

    /**
     * @param action
     * @param namedComponent
     * @param menu
     * @param separated
     */
    private void addActionItemWithSeparator(Action action, final String namedComponent, JMenu menu, boolean separated) {
        // A disallowed action adds neither its separator nor its item, so no stray separator is
        // left behind.
        if (isAllowed(action)) {
			if (separated) {
				menu.addSeparator();
	        }
	        ActionMenuItem item = new ActionMenuItem(action);
	        item.setName(namedComponent);
	        menu.add(item);
		}
	}    

    /**
     * @param action
     * @param namedComponent
     * @param menu
     * @return the new checkbox menu item
     */
    private JCheckBoxMenuItem addCheckBoxItem(Action action, final String namedComponent, JMenu menu) {
    	// The check box is created and returned even when it is not added. Callers can then call
    	// setState or setSelected on it either way.
    	final JCheckBoxMenuItem item = new JCheckBoxMenuItem(action);
    	if (isAllowed(action)) {
            item.setName(namedComponent);
            menu.add(item);
		}
		return item;
    }

    private static boolean isAllowed(Action action) {
        if (action instanceof BaseAction) {
            // For a BaseAction, the action's value for the current user's level type is checked as
            // a flag on the user account.
            return UserAccount.create().hasAnyFlag(new int[] {
                    ((BaseAction) action).getValueFor(
                            UserAccount.create().getLevelType()) });
        }
        // else always allow
        return true;
    }

    /**
     * Constructs the File menu
     */
    public final void addFileMenu() {
        // The component name "FileMenu" is what getFileMenu and the dynamic-menu insertion look
        // for.
        addNamedMenu(Strings.FILE_MENU_LABEL.format(), 'F', "FileMenu");
		addMenuItem("FileRefreshAll");
		addMenuItem("FileCommitAll");
		addSeparatedMenuItem("FileBackPage", true);
		addMenuItem("FileForwardPage");
        addSeparatedMenuItem("FileBackup", true);
        addMenuItem("FileRestore");
		addMenuItem("FileExportCustomSettings");
		addMenuItem("FileImportCustomSettings");
        addSeparatedMenuItem("FileExit", true);
    }

    /**
     * @return the File menu
     */
    private JMenu getFileMenu() {
		for (int i = 0; i < menus.size(); i++) {
			JMenu menu = (JMenu) menus.get(i);
			// The first menu named "FileMenu" wins. If none exists, the assertion fails, or with
			// assertions off the method returns null.
			if (menu.getName().equals("FileMenu")) {
                return menu;
            }
        }
		assert (false);
		return null;
    }

    /**
     * Constructs the Edit menu
     */
    public final void addEditMenu() {
        addMenu(Strings.EDIT_MENU_LABEL.format(), 'E');
        addMenuItem("EditCut");
        addMenuItem("EditCopy");
        addMenuItem("EditPaste");
        addSeparatedMenuItem("EditPreferences", true);
    }

    /**
     * Constructs the Help menu
     */
    public final void addHelpMenu() {
        addMenu(Strings.HELP_MENU_LABEL.format(), 'H');
        addMenuItem("HelpEclipseManual");
        addMenuItem("HelpPortalManual");
        addMenuItem("HelpContextSensitive");
        addSeparatedMenuItem("HelpCustomerSupport", true);
        addMenuItemNamed("HelpAboutWMT", "aboutPortalMenuItem");
    }

    /**
     * Constructs the debug menu if allowed.
     */
    public final void addDebugMenuIfEnabled() {
        // The debug menu exists only when the switch preference is on.
        if (!AppPrefs.isSwitchEnabled()) return;
        addDebugMenu();
    }

    /**
     * Constructs the debug menu itself.
     */
    final void addDebugMenu() {
        // Every item below lands in this menu, because getLastMenu returns it while no other menu
        // is added in between.
        addMenu(Strings.DEBUG_MENU_LABEL.format(), 'b');
        addMenuItem("DebugViewLog");
        addActionItem(
                new CallbackAction(Strings.WINDOW_SIZE_DEBUGGER_LABEL.format(), new InitDisplayAction(this), null, 'S'),
                "WindowSizeDebugger", getLastMenu());
        addActionItem(
                new CallbackAction(Strings.PROTOCOL_COMMANDER_LABEL.format(), new CommanderResetAction(this), null, 'P'),
                "ProtocolCommander", getLastMenu());
        addActionItem(
                new CallbackAction(Strings.SESSION_TABLE_LABEL.format(), new FlushAction(this), null, 'T'),
                "SessionTable", getLastMenu());
        addActionItem(
                new CallbackAction(Strings.MIB_DEBUG_LABEL.format(), new ShutdownCheckAction(this), null, 'M'),
                "MibDebug", getLastMenu());
        addActionItem(
                new CallbackAction(Strings.GARBAGE_COLLECT_LABEL.format(), new GarbageCollectAction(this), null, 'P'),
                "GC", getLastMenu());
        addActionItem(
                new CallbackAction(Strings.DEBUG_INIT_LABEL.format(), new InitHandler(this), null, 'R'),
                "GC", getLastMenu());
        addActionItem(
                new CallbackAction(Strings.DEBUG_RESET_LABEL.format(), new ResetHandler2(this), null, 'G'),
                "GC", getLastMenu());
        addActionItem(
                new CallbackAction(Strings.START_DEBUG_SERVICE_LABEL.format(), new StartDebugServiceHandler(this), null, 'S'),
                "SD", getLastMenu());
        addActionItem(
                new CallbackAction(Strings.DUMP_RADIO_OBJECTS_LABEL.format(), new DumpRadioObjectsHandler(this), null, 'P'),
                "DP", getLastMenu());

        // Each check box's initial state is copied from the matching preference when the menu is
        // built.
        addCheckBoxItem(
                new CallbackAction(Strings.FLAG_X_TOGGLE_LABEL.format(), new FlagXToggleHandler(this), null, 'T'),
                "SessionTable", getLastMenu()).setState(AppPrefs.isFlagX());
        boolean logging = AppPrefs.isLoggingEnabled();
        addCheckBoxItem(
                new CallbackAction(Strings.LOGGING_TOGGLE_LABEL.format(), new LoggingToggleHandler(this), null, 'T'),
                "SessionTable", getLastMenu()).setState(logging);
        addActionItem(
                new CallbackAction(Strings.DEBUG_DUMP_LABEL.format(), new DebugDumpHandler(this), null, 'P'),
                "DP", getLastMenu());
        // This selection is the inverse of the publishing preference.
        addCheckBoxItem(
                new CallbackAction("UnRestrict User Input", new RestrictInputToggleHandler(this), null, 'R'),
                "RestrictUserInputs", getLastMenu()).setSelected(!AppPrefs.isPublishing());
        addCheckBoxItem(
                new CallbackAction("Show all Stats", new ShowAllStatsToggleHandler(this), null, 'S'),
                "Show All Stats", getLastMenu()).setSelected(AppPrefs.isFlagLU());
        addCheckBoxItem(
                new CallbackAction("Show Online Summmary", new OnlineSummaryToggleHandler(this), null, 'S'),
                "Show Online Summmary", getLastMenu()).setSelected(AppPrefs.isFlagMU());
        addCheckBoxItem(
                new CallbackAction("Disable Multi User Warning", new MultiUserWarningToggleHandler(this), null, 'R'),
                "DisableMultiUserWarning", getLastMenu())
                .setSelected(AppPrefs.isPublishingFlag());
        addActionItem(
                new CallbackAction("Enable Alarm", new EnableAlarmHandler(this), null, 'S'),
                "SD", getLastMenu());
    }

    /**
     * This fails by assertion when no menu has been added yet.
     */
    public final MnemonicMenu getLastMenu() {
		assert menus.size() > 0;
		MnemonicMenu last = (MnemonicMenu) menus.get(menus.size() - 1);
		assert last != null;
	    return last;
	}
}
