/*
 * Modal dialog that asks for the CSV separator, with a DelimiterSelectionPanel above OK and Cancel
 * buttons. showDialog blocks until the dialog is hidden. It then stores the panel's delimiter only
 * if accept(true) set confirmed, disposes the window and reports the outcome.
 */
package wmt.common.gui.utilities;

import java.awt.Insets;
import java.awt.Window;

import javax.swing.JButton;

import unnamed.EmptyPanel;
import unnamed.EscapeDialog;
import unnamed.FormLayout;
import unnamed.MainFrame;
import unnamed.Strings;

import wmt.common.app.AppPrefs;
import wmt.common.app.PreferenceKey;

final class DelimiterDialog extends EscapeDialog
{
  final JButton okButton = new JButton(Strings.OK.format(new String[0]));
  private final JButton cancelButton = new JButton(Strings.CANCEL.format(new String[0]));
  /**
   * Starts false, so the dialog reports cancel unless accept(true) has run before it is hidden.
   */
  boolean confirmed = false;
  final DelimiterSelectionPanel panel = new DelimiterSelectionPanel();

  public DelimiterDialog()
  {
    super(MainFrame.getMainFrame(), Strings.DELIMITER_TITLE.format(new String[0]), true);

    // Enter anywhere in the dialog presses OK.
    getRootPane().setDefaultButton(okButton);
    okButton.addActionListener(new AcceptActionListener(this));
    cancelButton.addActionListener(new BoundActionListener(this));
    getContentPane().setLayout(new FormLayout());
    // The panel spans three columns of row 0, above the row holding the spacer and both buttons.
    getContentPane().add(panel, GridBagBuilder.makeConstraints(0, 0, 3, 1, 0.0D, 1.0D, 12, 1, new Insets(12, 12, 12, 12)));


    // The spacer gets horizontal weight 1 from expandHorizontal, while the buttons in columns 1
    // and 2 get none.
    getContentPane().add(new EmptyPanel(), new GridBagBuilder(0, 1, (byte) 0).expandHorizontal().getConstraints());

    getContentPane().add(okButton, new GridBagBuilder(1, 1, (byte) 0).setInsets(new Insets(0, 0, 12, 12)).getConstraints());

    getContentPane().add(cancelButton, new GridBagBuilder(2, 1, (byte) 0).setInsets(new Insets(0, 0, 12, 12)).getConstraints());


    WindowUtils.packAndCenter((Window) this);
    panel.addChangeListener(new EnabledUpdater(this));
  }

  /**
   * Records whether the chosen delimiter is to be kept.
   */
  final void accept(boolean accepted)
  {
    confirmed = accepted;
  }

  /**
   * Hides the modal dialog, which lets showDialog go on.
   */
  final void close()
  {
    setVisible(false);
  }

  public final boolean showDialog()
  {
    // This blocks because the dialog was created modal, and it returns once the dialog becomes
    // invisible, for example through close.
    show();
    if (confirmed)
    {
      // The panel is read before dispose, while it still holds the user's choice.
      AppPrefs.setValue(PreferenceKey.csvSeparator, panel.getDelimiter());
		}
    dispose();
    return confirmed;
  }
}
