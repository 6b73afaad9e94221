/*
 * Builds a non-floating toolbar whose BorderLayout holds a west panel for navigation and
 * diagnostic actions and an east panel for refresh, commit and help. The constructor looks up each
 * button's action by name in the ActionManager. The private add helpers place components in one
 * panel or the other while removing focusability, mnemonics and extra margin. Which buttons appear
 * depends on the current UserAccount flags.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Insets;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JToolBar;

import wmt.common.app.UserAccount;

public final class MenuHandler
    extends JToolBar {

  /**
   * Shared by every button, giving 2 pixels on the left and right and none above or below.
   */
  private static final Insets buttonMargin = new Insets(0, 2, 0, 2);
  private final JPanel westPanel;
  private final JPanel eastPanel;

  public MenuHandler(
      ActionManager actionManager) {
    westPanel = new JPanel();
    eastPanel = new JPanel();
    // Both panels lay out horizontally.
    westPanel.setLayout(new BoxLayout(westPanel, BoxLayout.LINE_AXIS));
    eastPanel.setLayout(new BoxLayout(eastPanel, BoxLayout.X_AXIS));
    MenuHandler self = this;
    setName(Messages.TOOLBAR_NAME.format(new String[0]));
    self.setFloatable(false);
    setLayout(new BorderLayout());
    add(westPanel, "West");
    add(eastPanel, "East");
    ActionManager actions = actionManager;
    MenuHandler toolbar = this;
    toolbar.addAction(
        actions
        .lookupAction("FileBackPage"), true);
    toolbar.addAction(
        actions
        .lookupAction("FileForwardPage"), true);
    toolbar.addSeparator(true);
    // The terminal summary button and its separator are added only when the account has at least
    // one of the read, write or base flags.
    if (UserAccount.create().hasReadFlag()
        || UserAccount.create().hasWriteFlag()
        || UserAccount.create().hasBaseFlag()) {
      toolbar.addAction(
          actions
          .lookupAction(
              "DiagTerminalSummary"), true);
      toolbar.addSeparator(true);
    }
    // The refresh button is created here but added after the commit button, so when commit is
    // present it comes first in the east panel.
    ActionButton refreshAll;
    (refreshAll =
       new ActionButton(
         actions.lookupAction("FileRefreshAll")
       ))
    .setName("ToolbarRefreshButton");
    // Commit appears only for accounts where hasAllFlags is false. Its ThrobberButton is given a
    // repeat limit of 3.
    if (!UserAccount.create().hasAllFlags()) {
      ThrobberButton commitButton;
      (commitButton =
         new ThrobberButton(
           actions
           .lookupAction(
               "FileCommitAll")
         ))
      .setRepeatLimit(3);
      commitButton.setName("ToolbarCommitButton");
      toolbar.addComponent(commitButton, true);
    }
    toolbar.addComponent(refreshAll, false);
    toolbar.addSeparator(false);
    toolbar.addAction(
        actions
        .lookupAction("HelpContextSensitive"), false);
  }

  private void addSeparator(boolean west) {
    Separator separator =
      new Separator(null);
    if (west) {
      westPanel.add(separator);
    } else {
      eastPanel.add(separator);
    }
  }

  /**
   * Repeats the mnemonic and margin reset done in addImpl. These components go into the inner
   * panels rather than directly into the toolbar, so the toolbar's addImpl never sees them.
   */
  private void addComponent(Component component, boolean west) {
    component.setFocusable(false);
    if (component instanceof AbstractButton) {
      ((AbstractButton) component).setMnemonic(0);
      ((AbstractButton) component).setMargin(buttonMargin);
    }
    if (west) {
      westPanel.add(component);
    } else {
      eastPanel.add(component);
    }
  }

  private void addAction(Action action, boolean west) {
    addComponent(new ActionButton(action), west);
  }

  /**
   * Handles components added straight to the toolbar, including the two panels; only
   * AbstractButton instances are changed.
   */
  @Override
  protected final void addImpl(Component component, Object constraints,
                               int index) {
    super.addImpl(component, constraints, index);
    if (component instanceof AbstractButton) {
      ((AbstractButton) component).setMnemonic(0);
      ((AbstractButton) component).setMargin(buttonMargin);
    }
  }
}
