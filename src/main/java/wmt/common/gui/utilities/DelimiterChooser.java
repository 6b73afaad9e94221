/*
 * Lets the user pick the CSV separator stored under PreferenceKey.csvSeparator, either in an
 * embeddable panel that saves each change at once or in a modal dialog shown only while no
 * separator is stored. As a Refreshable2, it reloads its owning panel from the stored value when
 * refreshed.
 */
package wmt.common.gui.utilities;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

import unnamed.Refreshable2;
import unnamed.Strings;

import wmt.common.app.AppPrefs;
import wmt.common.app.PreferenceKey;

public class DelimiterChooser
  implements Refreshable2
{
  private DelimiterSelectionPanel owner;

  DelimiterChooser(DelimiterSelectionPanel owner)
  {
    this.owner = owner;
  }

  public final void refresh() {
    owner.loadSavedDelimiter();
  }

  public DelimiterChooser() {}

  /**
   * The panel is built without the info label, and its DelimiterSaveAction writes every change
   * straight to the preference.
   */
  public static JComponent createDelimiterPanel() {
    DelimiterSelectionPanel panel = new DelimiterSelectionPanel(false);
    panel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(Strings.DELIMITER_TITLE.format(new String[0])), BorderFactory.createEmptyBorder(6, 12, 12, 12)));

    panel.addChangeListener(new DelimiterSaveAction(panel));
    return panel;
  }

  /**
   * Returns true at once when a non-empty separator is stored; otherwise returns whether the
   * dialog was confirmed, and the dialog stores the choice itself.
   */
  public static boolean resolveDelimiter()
  {
    String current_delimiter = AppPrefs.getValue(PreferenceKey.csvSeparator);
    if ((current_delimiter == null) || (current_delimiter.length() <= 0))
    {
      DelimiterDialog dialog = new DelimiterDialog();
      return dialog.showDialog();
    }
    return true;
  }
}
