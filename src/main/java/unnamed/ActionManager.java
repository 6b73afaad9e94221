/*
 * Builds, in one lazily created shared instance, a table of named Swing actions for menus and
 * toolbars, keyed by string id, each with label, mnemonic, accelerator, icon and access flag.
 * BaseAction entries share one multicaster. dispatchAction looks up an id, checks the current
 * user's access, and fires a screen event through that multicaster to listeners added with
 * addListener. handleEvent maps GUI state events onto the enabled state of back, forward, refresh,
 * commit, restore and stop, and onto the commit action's icon, colour and tooltip. Lookups of
 * unknown ids yield null.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.HashMap;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.KeyStroke;
import javax.swing.text.DefaultEditorKit;

import wmt.common.app.BrandingConfig;
import wmt.common.app.UserAccount;
import wmt.common.gui.utilities.Icons;

public final class ActionManager implements DdrDelayEstCalState, ActionProvider {

  /**
   * Created on the first getInstance call; every later call returns the same object, so all
   * callers share one action table and one dispatcher.
   */
  private static ActionManager instance = null;
  /**
   * Raw map from id string to Action. Values are BaseAction or ShowScreenAction instances, except
   * the three edit entries, which are plain DefaultEditorKit actions. A second put under the same
   * id replaces the first.
   */
  private final HashMap actions;
  /**
   * Shared by every BaseAction built here and used by dispatchAction to fire screen events;
   * listeners join it through addListener.
   */
  private final ActionEventMulticaster2 dispatcher;
  /**
   * The three commit icons are loaded once and swapped on FileCommitAll by the SEVENTH case of
   * handleEvent; normalIcon is also its starting icon.
   */
  private final Icon normalIcon;
  private final Icon activeIcon;
  private final Icon inactiveIcon;  
  
  /**
   * @return the shared instance
   */
  public static ActionManager getInstance() {
    if (instance == null)
      instance = new ActionManager();
    return instance;
  }
  
  /**
   * Constructor:  initialize actions
   */
  private ActionManager() {
    actions = new HashMap();
    dispatcher = new ActionEventMulticaster2();

    // Loaded before any action is built, since FileCommitAll below takes normalIcon as its initial
    // icon.
    normalIcon = Icons.COMMIT.load(this, false);
    activeIcon = Icons.COMMIT_ACTIVE.load(this, false);
    inactiveIcon = Icons.COMMIT_ALERT.load(this, false);

    BaseAction action;

    // File Menu
    action = new BaseAction(dispatcher, "FileRefreshAll", Strings.REFRESH_ALL.format(new String[0]), Strings.REFRESH_ALL.format(new String[0]), Strings.REFRESH_ALL_TIP.format(new String[0]), KeyEvent.VK_R, UserAccount.ACCESS_GENERAL);
    // Starts disabled; handleEvent turns it on or off when a THIRD state event arrives.
    action.setEnabled(false);
    // Plain F5, no modifier.
    action.setAccelerator(KeyEvent.VK_F5, 0);
    action.setSmallIcon(Icons.REFRESH.load(this, false));
    registerItem(action);

    action = new BaseAction(dispatcher, "FileCommitAll", Strings.COMMIT_ALL.format(new String[0]), Strings.COMMIT_ALL.format(new String[0]), Strings.COMMIT_ALL_TIP.format(new String[0]), KeyEvent.VK_S, UserAccount.ACCESS_COMMIT);
    // Disabled until a FOURTH state event reports active; handleEvent then enables it together
    // with FileRestore.
    action.setEnabled(false);
    action.setAccelerator(KeyEvent.VK_F7, 0);
    action.setSmallIcon(normalIcon);
    // Not throbbing at start; the SEVENTH case of handleEvent changes the throb flag and colour
    // later.
    action.setThrobbingColor(false, ThrobberButton.highlightColor);
    registerItem(action);

    action = new BaseAction(dispatcher, "FileBackPage", Strings.BACK.format(new String[0]), Strings.BACK_SHORT.format(new String[0]), null, KeyEvent.VK_B, UserAccount.ACCESS_GENERAL);
    // Enabled by FIRST state events, and FileForwardPage below by SECOND ones.
    action.setEnabled(false);
    action.setAccelerator(KeyEvent.VK_LEFT, InputEvent.ALT_MASK);
    action.setSmallIcon(Icons.BACK.load(this, false));
    registerItem(action);

    action = new BaseAction(dispatcher, "FileForwardPage", Strings.FORWARD.format(new String[0]), Strings.FORWARD_SHORT.format(new String[0]), null, KeyEvent.VK_F, UserAccount.ACCESS_GENERAL);
    action.setEnabled(false);
    action.setAccelerator(KeyEvent.VK_RIGHT, InputEvent.ALT_MASK);
    action.setSmallIcon(Icons.FORWARD.load(this, false));
    registerItem(action);

    // Stored with putAction under a literal id, not registerItem, so the map key does not depend
    // on the action's command key.
    action = new ShowScreenAction(dispatcher, new ScreenIdentifier("FileBackup"), Strings.BACKUP.format(new String[0]), Strings.BACKUP.format(new String[0]), null, KeyEvent.VK_C, UserAccount.ACCESS_BACKUP);
    action.setAccelerator(KeyEvent.VK_C, InputEvent.ALT_MASK|InputEvent.SHIFT_MASK);
    putAction("FileBackup", action);

    action = new ShowScreenAction(dispatcher, new ScreenIdentifier("FileRestore"), Strings.RESTORE.format(new String[0]), Strings.RESTORE.format(new String[0]), null, KeyEvent.VK_T, UserAccount.ACCESS_BACKUP);
    action.setEnabled(false);
    action.setAccelerator(KeyEvent.VK_T, InputEvent.ALT_MASK|InputEvent.SHIFT_MASK);
    putAction("FileRestore", action);

    action = new BaseAction(dispatcher, "FileExportCustomSettings", Strings.EXPORT_CUSTOM_SETTINGS.format(new String[0]), Strings.EXPORT_CUSTOM_SETTINGS.format(new String[0]), null, KeyEvent.VK_E, UserAccount.ACCESS_GENERAL);
    // Unlike most File items, these two are enabled from the start and have no accelerator.
    action.setEnabled(true);
    putAction("FileExportCustomSettings", action);

    action = new BaseAction(dispatcher, "FileImportCustomSettings", Strings.IMPORT_CUSTOM_SETTINGS.format(new String[0]), Strings.IMPORT_CUSTOM_SETTINGS.format(new String[0]), null, KeyEvent.VK_I, UserAccount.ACCESS_GENERAL);
    action.setEnabled(true);
    putAction("FileImportCustomSettings", action);  
    
    // Only the label depends on whether the account has a name; both branches register under
    // FileExit with an empty short name.
    if (UserAccount.create().hasName())
      registerItem(new BaseAction(dispatcher, "FileExit", Strings.EXIT_USER.format(new String[0]), "", null, KeyEvent.VK_X, UserAccount.ACCESS_GENERAL));
    else 
      registerItem(new BaseAction(dispatcher, "FileExit", Strings.EXIT.format(new String[0]), "", null, KeyEvent.VK_X, UserAccount.ACCESS_GENERAL));


    // Edit Items
    DefaultEditorKit.CutAction cutAction = new DefaultEditorKit.CutAction();
    // Swing cut action that works on the focused text component. It is not a BaseAction, so it has
    // no access flag and does not use the dispatcher.
    configureAction(
      cutAction, 
      "EditCut", 
      Strings.CUT.format(new String[0]), 
      "", 
      null, 
      KeyEvent.VK_T, 
      Icons.CUT.load(this, false), 
      KeyEvent.VK_X, 
      InputEvent.CTRL_MASK);
      
    DefaultEditorKit.CopyAction copyAction = new DefaultEditorKit.CopyAction();
    configureAction(
      copyAction, 
      "EditCopy", 
      Strings.COPY.format(new String[0]), 
      "", 
      null, 
      KeyEvent.VK_C, 
      Icons.COPY.load(this, false), 
      KeyEvent.VK_C, 
      InputEvent.CTRL_MASK);
      
    DefaultEditorKit.PasteAction pasteAction = new DefaultEditorKit.PasteAction();
    configureAction(
      pasteAction, 
      "EditPaste", 
      Strings.PASTE.format(new String[0]), 
      "", 
      null, 
      KeyEvent.VK_P, 
      Icons.PASTE.load(this, false), 
      KeyEvent.VK_V, 
      InputEvent.CTRL_MASK);
      
    // addSimpleItem stores a ShowScreenAction, so the getMenuItem cast below succeeds.
    addSimpleItem("EditPreferences", Strings.PREFERENCES.format(new String[0]), "", null, KeyEvent.VK_F, UserAccount.ACCESS_GENERAL);
    
    BaseAction bAction = getMenuItem("EditPreferences");
    bAction.setSmallIcon(Icons.PREFERENCES.load(this, false));

    // Installation Items
    addSimpleItem("InstLicensing", Strings.LICENSING.format(new String[0]), "", null, KeyEvent.VK_L, UserAccount.ACCESS_GENERAL);

    // Configuration Items
    addSimpleItem("AsBuiltReport", Strings.AS_BUILT_REPORT.format(new String[0]), "", null, KeyEvent.VK_R, UserAccount.ACCESS_GENERAL);
    // Configuration items use Alt+Ctrl accelerators, while diagnostics items further down use
    // Shift+Ctrl.
    getMenuItem("AsBuiltReport").setAccelerator(KeyEvent.VK_R, InputEvent.ALT_MASK|InputEvent.CTRL_MASK);

    addSimpleItem("ConfEditInformation", Strings.EDIT_INFORMATION.format(new String[0]), "", null, KeyEvent.VK_I, UserAccount.ACCESS_CONFIGURE);
    getMenuItem("ConfEditInformation").setAccelerator(KeyEvent.VK_I, InputEvent.ALT_MASK|InputEvent.CTRL_MASK);

    addSimpleItem("ConfEditPlugins", Strings.EDIT_PLUGINS.format(new String[0]), "", null, KeyEvent.VK_U, UserAccount.ACCESS_CONFIGURE);
    getMenuItem("ConfEditPlugins").setAccelerator(KeyEvent.VK_U, InputEvent.ALT_MASK|InputEvent.CTRL_MASK);
    // Same label, mnemonic and accelerator as ConfEditPlugins, but gated by the security flag
    // rather than the configure flag.
    addSimpleItem("ConfEditCryptoPlugins", Strings.EDIT_PLUGINS.format(new String[0]), "", null, KeyEvent.VK_U, UserAccount.ACCESS_SECURITY);
    getMenuItem("ConfEditCryptoPlugins").setAccelerator(KeyEvent.VK_U, InputEvent.ALT_MASK|InputEvent.CTRL_MASK);
    
    addSimpleItem("ConfEditCircuits", Strings.EDIT_CIRCUITS.format(new String[0]), "", null, KeyEvent.VK_C, UserAccount.ACCESS_CONFIGURE);
    getMenuItem("ConfEditCircuits").setAccelerator(KeyEvent.VK_C, InputEvent.ALT_MASK|InputEvent.CTRL_MASK);

    addSimpleItem("ConfEditNetworking", Strings.EDIT_NETWORKING.format(new String[0]), "", null, KeyEvent.VK_N, UserAccount.ACCESS_CONFIGURE);
    getMenuItem("ConfEditNetworking").setAccelerator(KeyEvent.VK_N, InputEvent.ALT_MASK|InputEvent.CTRL_MASK);

    addSimpleItem("ConfEditProtection", Strings.EDIT_PROTECTION.format(new String[0]), "", null, KeyEvent.VK_P, UserAccount.ACCESS_CONFIGURE);
    getMenuItem("ConfEditProtection").setAccelerator(KeyEvent.VK_P, InputEvent.ALT_MASK|InputEvent.CTRL_MASK);
    // Shares label, mnemonic, accelerator and configure flag with ConfEditProtection; only the id
    // differs.
    addSimpleItem("ConfEditUnitProtection", Strings.EDIT_PROTECTION.format(new String[0]), "", null, KeyEvent.VK_P, UserAccount.ACCESS_CONFIGURE);
    getMenuItem("ConfEditUnitProtection").setAccelerator(KeyEvent.VK_P, InputEvent.ALT_MASK|InputEvent.CTRL_MASK);
    
    addSimpleItem("ConfEditTime", Strings.EDIT_TIME.format(new String[0]), "", null, KeyEvent.VK_T, UserAccount.ACCESS_CONFIGURE);
    getMenuItem("ConfEditTime").setAccelerator(KeyEvent.VK_T, InputEvent.ALT_MASK|InputEvent.CTRL_MASK);
    
    addSimpleItem("ConfAlarmActions", Strings.ALARM_ACTIONS.format(new String[0]), "", null, KeyEvent.VK_A, UserAccount.ACCESS_CONFIGURE);
    getMenuItem("ConfAlarmActions").setAccelerator(KeyEvent.VK_A, InputEvent.ALT_MASK|InputEvent.CTRL_MASK);
   
    addSimpleItem("ConfEditEvents", Strings.EDIT_EVENTS.format(new String[0]), "", null, KeyEvent.VK_V, UserAccount.ACCESS_GENERAL);
    getMenuItem("ConfEditEvents").setAccelerator(KeyEvent.VK_V, InputEvent.ALT_MASK|InputEvent.CTRL_MASK);
    // Starts disabled, and handleEvent has no case that changes it.
    getMenuItem("ConfEditEvents").setEnabled(false);

    // Short name is null here rather than empty; the FIFTH case of handleEvent enables or disables
    // it.
    registerItem(new BaseAction(dispatcher, "ConfStop", Strings.STOP.format(new String[0]), null, null, KeyEvent.VK_T, UserAccount.ACCESS_GENERAL));
    getMenuItem("ConfStop").setEnabled(false);
    getMenuItem("ConfStop").setSmallIcon(Icons.STOP.load(this, false));
    getMenuItem("ConfStop").setEnabled(false);
    // Plain F9 with no modifier.
    getMenuItem("ConfStop").setAccelerator(KeyEvent.VK_F9, 0);
    
    // The two script items start disabled and have no accelerator; no handleEvent case changes
    // them.
    registerItem(new BaseAction(dispatcher, "ConfOpenScript", Strings.OPEN_SCRIPT.format(new String[0]), "", null, KeyEvent.VK_L, UserAccount.ACCESS_GENERAL));
    getMenuItem("ConfOpenScript").setEnabled(false);

    registerItem(new BaseAction(dispatcher, "ConfSaveScript", Strings.SAVE_SCRIPT.format(new String[0]), "", null, KeyEvent.VK_S, UserAccount.ACCESS_GENERAL));
    getMenuItem("ConfSaveScript").setEnabled(false);
 
    addSimpleItem("ConfSecureManagement", Strings.SECURE_MANAGEMENT.format(new String[0]), "", null, KeyEvent.VK_S, UserAccount.ACCESS_SECURITY);
    getMenuItem("ConfSecureManagement").setAccelerator(KeyEvent.VK_S, InputEvent.ALT_MASK|InputEvent.CTRL_MASK);
    
    addSimpleItem("DiagSecurity", Strings.SECURITY_DIAGNOSTICS.format(new String[0]), "", null, KeyEvent.VK_S, UserAccount.ACCESS_SECURITY);
    // The mnemonic is S, but the accelerator uses U with Shift+Ctrl.
    getMenuItem("DiagSecurity").setAccelerator(KeyEvent.VK_U, InputEvent.SHIFT_MASK|InputEvent.CTRL_MASK);    
    
    addSimpleItem("ConfUserManagement", Strings.USER_MANAGEMENT.format(new String[0]), "", null, KeyEvent.VK_G, UserAccount.ACCESS_GENERAL);
    getMenuItem("ConfUserManagement").setAccelerator(KeyEvent.VK_G, InputEvent.ALT_MASK|InputEvent.CTRL_MASK);

    addSimpleItem("ConfRadiusManagement", Strings.RADIUS_MANAGEMENT.format(new String[0]), "", null, KeyEvent.VK_W, UserAccount.ACCESS_RADIUS);
    getMenuItem("ConfRadiusManagement").setAccelerator(KeyEvent.VK_W, InputEvent.ALT_MASK|InputEvent.CTRL_MASK);
    
    addSimpleItem("ConfSoftwareManagement", Strings.SOFTWARE_MANAGEMENT.format(new String[0]), "", null, KeyEvent.VK_O, UserAccount.ACCESS_GENERAL);
    getMenuItem("ConfSoftwareManagement").setAccelerator(KeyEvent.VK_O, InputEvent.ALT_MASK|InputEvent.CTRL_MASK);

    // Diagnostics Items
    addSimpleItem("DiagTerminalSummary", Strings.TERMINAL_SUMMARY.format(new String[0]), Strings.TERMINAL_SUMMARY.format(new String[0]), null, KeyEvent.VK_S, UserAccount.ACCESS_DIAGNOSE);
    getMenuItem("DiagTerminalSummary").setAccelerator(KeyEvent.VK_S, InputEvent.SHIFT_MASK|InputEvent.CTRL_MASK);
    getMenuItem("DiagTerminalSummary").setSmallIcon(Icons.TERMINAL_SUMMARY.load(this, false));
    
    addSimpleItem("DiagSystemControls", Strings.SYSTEM_CONTROLS.format(new String[0]), "", null, KeyEvent.VK_C, UserAccount.ACCESS_DIAGNOSE);
    getMenuItem("DiagSystemControls").setAccelerator(KeyEvent.VK_C, InputEvent.SHIFT_MASK|InputEvent.CTRL_MASK);
    
    addSimpleItem("DiagHistory", Strings.HISTORY.format(new String[0]), "", null, KeyEvent.VK_H, UserAccount.ACCESS_DIAGNOSE);
    getMenuItem("DiagHistory").setAccelerator(KeyEvent.VK_H, InputEvent.SHIFT_MASK|InputEvent.CTRL_MASK);

    addSimpleItem("DiagPerformanceMonitor", Strings.PERFORMANCE_MONITOR.format(new String[0]), "", null, KeyEvent.VK_P, UserAccount.ACCESS_DIAGNOSE);
    getMenuItem("DiagPerformanceMonitor").setAccelerator(KeyEvent.VK_P, InputEvent.SHIFT_MASK|InputEvent.CTRL_MASK);

    addSimpleItem("DiagProblemsActiveAlarms", Strings.ACTIVE_ALARMS.format(new String[0]), "", null, KeyEvent.VK_A, UserAccount.ACCESS_GENERAL);
    getMenuItem("DiagProblemsActiveAlarms").setEnabled(true);
    getMenuItem("DiagProblemsActiveAlarms").setAccelerator(KeyEvent.VK_A, InputEvent.SHIFT_MASK|InputEvent.CTRL_MASK);
    
    // The access value is the bitwise OR of the radius, security and diagnose flags instead of a
    // single flag.
    addSimpleItem("DiagProblemsEventBrowser", Strings.EVENT_BROWSER.format(new String[0]), "", null, KeyEvent.VK_E, (UserAccount.ACCESS_RADIUS|UserAccount.ACCESS_SECURITY|UserAccount.ACCESS_DIAGNOSE));
    getMenuItem("DiagProblemsEventBrowser").setAccelerator(KeyEvent.VK_E, InputEvent.SHIFT_MASK|InputEvent.CTRL_MASK);    

    addSimpleItem("DiagParts", Strings.PARTS.format(new String[0]), "", null, KeyEvent.VK_R, UserAccount.ACCESS_DIAGNOSE);
    getMenuItem("DiagParts").setAccelerator(KeyEvent.VK_R, InputEvent.SHIFT_MASK|InputEvent.CTRL_MASK);

    addSimpleItem("DiagCircuitLoopbacks", Strings.CIRCUIT_LOOPBACKS.format(new String[0]), "", null, KeyEvent.VK_I, UserAccount.ACCESS_DIAGNOSE);
    getMenuItem("DiagCircuitLoopbacks").setAccelerator(KeyEvent.VK_I, InputEvent.SHIFT_MASK|InputEvent.CTRL_MASK);

    addSimpleItem("DiagSoftwareReset", Strings.SOFTWARE_RESET.format(new String[0]), "", null, KeyEvent.VK_M, UserAccount.ACCESS_DIAGNOSE);
    getMenuItem("DiagSoftwareReset").setAccelerator(KeyEvent.VK_M, InputEvent.SHIFT_MASK|InputEvent.CTRL_MASK);

    // No accelerator is set for this item.
    addSimpleItem("DiagHistoryReset", Strings.HISTORY_RESET.format(new String[0]), "", null, KeyEvent.VK_H, UserAccount.ACCESS_DIAGNOSE);

    // registerItem keys it by getActionCommandKey, so the getMenuItem call below finds it only if
    // that key equals the id given to the constructor.
    registerItem(new BaseAction(dispatcher, "HelpContents", Strings.HELP_CONTENTS.format(new String[0]), Strings.HELP_TIP.format(new String[0]), null, KeyEvent.VK_C, UserAccount.ACCESS_GENERAL));
    getMenuItem("HelpContents").setSmallIcon(Icons.HELP.load(this, false));
    
    addSimpleItem("HelpCustomerSupport", Strings.CUSTOMER_SUPPORT.format(new String[0]), "", null, KeyEvent.VK_P, UserAccount.ACCESS_GENERAL);
   
    // The label joins the localized About text and the branded application name with a space.
    addSimpleItem("HelpAboutWMT", Strings.ABOUT.format(new String[0]) + " " + BrandingConfig.getApplicationName(), "", null, KeyEvent.VK_A, UserAccount.ACCESS_GENERAL);
    getMenuItem("HelpAboutWMT").setSmallIcon(Icons.ABOUT.load(this, false));

    registerItem(new BaseAction(dispatcher, "HelpEclipseManual", BrandingConfig.getProductName() + " " + Strings.MANUAL.format(new String[0]), "", null, KeyEvent.VK_E, UserAccount.ACCESS_GENERAL));
    
    registerItem(new BaseAction(dispatcher, "HelpPortalManual", BrandingConfig.getApplicationShortName() + " " + Strings.MANUAL.format(new String[0]), "", null, KeyEvent.VK_M, UserAccount.ACCESS_GENERAL));
    // Shift+F1 opens this manual, while plain F1 below goes to context help.
    getMenuItem("HelpPortalManual").setAccelerator(KeyEvent.VK_F1, InputEvent.SHIFT_MASK);

    registerItem(new BaseAction(dispatcher, "HelpContextSensitive", Strings.CONTEXT_HELP.format(new String[0]), Strings.HELP_TIP.format(new String[0]), null, KeyEvent.VK_X, UserAccount.ACCESS_GENERAL));
    getMenuItem("HelpContextSensitive").setAccelerator(KeyEvent.VK_F1, 0);
    getMenuItem("HelpContextSensitive").setSmallIcon(Icons.HELP.load(this, false));

    // Debug Items
    registerItem(new BaseAction(dispatcher, "DebugViewLog", Strings.VIEW_LOG.format(new String[0]), "", null, KeyEvent.VK_S, UserAccount.ACCESS_GENERAL));   

    // VK_UNDEFINED means no mnemonic; no accelerator or icon is set either.
    registerItem(new BaseAction(dispatcher, "ReloadScreen", Strings.RELOAD_SCREEN.format(new String[0]), null, null, KeyEvent.VK_UNDEFINED, UserAccount.ACCESS_GENERAL));   

  }

  
  /**
   * @param id action id, must not be null
   * @return the registered action, or null if the id is unknown
   */
  public final Action lookupAction(final String id) {
    // The assert runs only when assertions are enabled; without them a null id reaches
    // HashMap.get, which accepts a null key.
    assert id != null;
    return (Action)actions.get(id);
  }

  
  /**
   * @param id - mnuItem
   * @return corresponding menu item 
   */
  public final BaseAction getMenuItem(String id) { 
    // The cast throws ClassCastException for EditCut, EditCopy and EditPaste, which are not
    // BaseActions; an unknown id returns null.
    return (BaseAction)lookupAction(id); 
  }


  /**
   * Fires the action with the given id if the current user may use it.
   *
   * @throws IllegalArgumentException if the id is unknown
   */
  public final void dispatchAction(String id, Object argument, Object parent) {
    Checks.requireNonNull(id, parent);

    // An unknown id throws; a known id the user may not use is dropped silently with no event. The
    // event carries parent as source and a ScreenIdentifier of id and argument, and goes to the
    // dispatcher's listeners rather than to the action itself. So even an edit id produces a
    // screen event, not a cut or copy.
    Action action = lookupAction(id);
    if (action != null) {
      if (checkPermission(action))
        dispatcher.fireEvent(new ShowScreenEvent2(parent, ActionEvent.ACTION_PERFORMED, new ScreenIdentifier(id, argument)));
    } else
      throw new IllegalArgumentException("Action ID not known");
  }
  
  
  /**
   * Listeners receive each event fired through dispatcher, including those from dispatchAction.
   */
  public final void addListener(ActionListener listener) {
    dispatcher.addListener(listener);
  }
  
  
  /**
   * Update the status of certain menu and toolbar items
   * 
   * @param e - state change event
   * 
   */
  public final void handleEvent(GuiStateEvent e)
  {
    // Items are compared by reference; each label drives specific actions, and any other label
    // changes nothing. For example, FIRST with isActive true enables FileBackPage.
    if (e.getItem() == ResourceLabel.FIRST)
    {
      lookupAction("FileBackPage").setEnabled(e.isActive()); 
    }
    else if (e.getItem() == ResourceLabel.SECOND)
    {            
      lookupAction("FileForwardPage").setEnabled(e.isActive()); 
    }
    else if (e.getItem() == ResourceLabel.THIRD)
    {            
      lookupAction("FileRefreshAll").setEnabled(e.isActive());  
    } 
    else if (e.getItem() == ResourceLabel.FOURTH)
    {
      // One FOURTH event enables or disables both commit and restore together.
      lookupAction("FileCommitAll").setEnabled(e.isActive());  
      lookupAction("FileRestore").setEnabled(e.isActive()); 
    }
    else if (e.getItem() == ResourceLabel.FIFTH)
    {
      lookupAction("ConfStop").setEnabled(e.isActive());
    }
    else if (e.getItem() == ResourceLabel.SIXTH)
    {
      // getMenuItem yields null for an id with no registered action, so the check keeps the throb
      // call from failing.
      BaseAction remote = getMenuItem("ConfOperateOnRemote");
      if (remote != null)
        remote.setThrobbing(e.isActive());
    } else if (e.getItem() == ResourceLabel.SEVENTH) {
      // Locked: throb follows isActive in highlight colour, with the active or normal icon and
      // tip. Unlocked: throb follows isActive in alert colour, always with the alert icon and tip.
      // For example, locked and inactive gives no throb, normalIcon and the inactive tip.
      if (e.isLocked()) {
        getMenuItem("FileCommitAll").setThrobbingColor(e.isActive(), ThrobberButton.highlightColor);
        getMenuItem("FileCommitAll").setSmallIcon(e.isActive() ? activeIcon : normalIcon);
        getMenuItem("FileCommitAll").setShortDescription(e.isActive() ? Strings.COMMIT_ACTIVE_TIP.format(new String[0]) : Strings.COMMIT_INACTIVE_TIP.format(new String[0]));
      } else {
        getMenuItem("FileCommitAll").setThrobbingColor(e.isActive(), ThrobberButton.alertColor);
        getMenuItem("FileCommitAll").setSmallIcon(inactiveIcon);
        getMenuItem("FileCommitAll").setShortDescription(Strings.COMMIT_ALERT_TIP.format(new String[0]));  
      }
    }
   
  }
  
    

  /**
   * Registers an action under its own command key.
   */
  private void registerItem(BaseAction item) {
    // The key is the action's own command key, so it must match the id later passed to
    // lookupAction.
    putAction(item.getActionCommandKey(), item);
  }
  

  /**
   * @param id - menu id
   * @param action
   */
  private void putAction(String id, Action action) {
    // Replaces any action already stored under the same id.
    actions.put(id, action);
  }
  
  
  /**
   * Add a simple item that shows the screen with the same id
   * 
   * @param id
   * @param label
   * @param tip
   * @param unused - not used
   * @param keyCode
   * @param permission
   */
  private void addSimpleItem(String id, String label, String tip, String unused, int keyCode, int permission) {
    // The unused parameter is ignored and null is passed in its place. The ScreenIdentifier is
    // built from the same id that keys the map.
    putAction(id, new ShowScreenAction(dispatcher, new ScreenIdentifier(id), label, tip, null, keyCode, permission));
  }


  /**
   * Sets up a standard Swing action and registers it.
   * The accelerator always uses the Ctrl modifier; acceleratorMask is not used.
   */
  private void configureAction(Action action, String id, String label, String tip, 
    String unused, int keyCode, Icon largeIcon, int acceleratorKey, int acceleratorMask) {
    // Writes Swing action properties directly; the tip goes under the custom ShortName key, not
    // the tooltip.
    action.putValue(Action.NAME, label);
    action.putValue("ShortName", tip);
    action.putValue(Action.MNEMONIC_KEY, new Integer(keyCode));
    // The icon parameter is stored as the small icon.
    action.putValue(Action.SMALL_ICON, largeIcon);
    // Modifier 2 is InputEvent.CTRL_MASK, and false means the stroke fires on key press, so
    // EditCopy gets Ctrl+C.
    action.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(acceleratorKey, 2, false));
    // The tooltip is cleared to null, so these actions show none.
    action.putValue(Action.SHORT_DESCRIPTION, null);
    putAction(id, action);
  }

  
  /**
   * An unknown id gives null, which checkPermission treats as allowed, so this returns true for
   * ids never registered.
   */
  public final boolean isActionAllowed(String idString) {
    return checkPermission(actions.get(idString));
  }
 
  
  /**
   * @param action
   * @return true if access allowed
   */
  private static boolean checkPermission(Object action) {
    // Only BaseActions carry a restriction: the action's value for the account's level type is
    // passed to hasAnyFlag. Any other object, including null and the DefaultEditorKit actions, is
    // allowed.
    if (action instanceof BaseAction) {
      final BaseAction restricted = (BaseAction)action;
      return UserAccount.create().hasAnyFlag(new int[] {restricted.getValueFor(UserAccount.create().getLevelType())});
    }
    return true;
  }
  
}
