/*
 * Shows an expected value, an actual value and a state in three read-only fields stacked in a
 * titled form. Each listener callback stores its input and calls refresh, which rebuilds all three
 * fields from the stored state. The flag decides whether the expected or the actual text goes in
 * the top field. refresh calls toString on currentState, so onPanelChanged must run before any
 * other callback, or a NullPointerException follows.
 */
package unnamed;

import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JTextField;

import wmt.common.framework.MessageLevel;
import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ToggleGroupPanel;

final class StateListener extends ToggleGroupPanel implements ViewStateListener {
  public StateListener(TabbedMainView tabbedMainView) {
    // Column widths are 48 for both value fields and 24 for the result.
    this.expectedField = new JTextField(48);
    this.actualField = new JTextField(48);
    this.resultField = new JTextField(24);
    this.showExpectedFirst = true;
    this.expectedText = "";
    this.actualText = "";
    this.setLayout(new FormLayout());
    PortalLookAndFeel.applyTitledBorder(this, Strings.borderTitle.getText(new String[0]));
    JLabel label = new JLabel(Strings.expectedCaption.getLabel(new String[0]));
    JLabel label2 = new JLabel(Strings.actualCaption.getLabel(new String[0]));
    JLabel label3 = new JLabel(Strings.resultCaption.getLabel(new String[0]));
    this.expectedField.setEditable(false);
    this.actualField.setEditable(false);
    this.resultField.setEditable(false);
    // Labels sit in column 0 and fields in column 1 across rows 0 to 2; right insets of 12
    // separate each label from its field, and bottom insets of 6 separate rows.
    this.add(label, new GridBagBuilder(0, 0, (byte) 0).setInsets(new Insets(0, 0, 6, 12)).getConstraints());
    this.add(this.expectedField, new GridBagBuilder(1, 0, (byte) 0).setInsets(new Insets(0, 0, 6, 0)).fillVerticalExpand().getConstraints());
    this.add(label2, new GridBagBuilder(0, 1, (byte) 0).setInsets(new Insets(0, 0, 0, 12)).getConstraints());
    this.add(this.actualField, new GridBagBuilder(1, 1, (byte) 0).setInsets(new Insets(0, 0, 6, 0)).fillVerticalExpand().getConstraints());
    this.add(label3, new GridBagBuilder(0, 2, (byte) 0).setInsets(new Insets(0, 0, 0, 12)).getConstraints());
    this.add(this.resultField, new GridBagBuilder(1, 2, (byte) 0).setInsets(new Insets(0, 0, 0, 0)).fillVerticalExpand().getConstraints());
  }
  public final void onPanelChanged(MessageLevel messageLevel) {
    this.currentState = messageLevel;
    this.refresh();
  }
  public final void onFlagChanged(boolean showExpectedFirst) {
    this.showExpectedFirst = showExpectedFirst;
    this.refresh();
  }
  public final void onItemAdded(IpAddress expectedValue) {
    // Concatenation turns a null address into the text "null".
    this.expectedText = "" + expectedValue;
    this.refresh();
  }
  public final void onItemRemoved(IpAddress ipAddress) {
    if (ipAddress == null) {
      // A null address shows the localized null text instead.
      this.actualText = Strings.nullText.getText(new String[0]);
    } else {
      this.actualText = "" + ipAddress;
    }
    this.refresh();
  }
  private void refresh() {
    // When the flag is false the two texts swap fields; each keeps its own suffix, which still
    // tells them apart.
    if (this.showExpectedFirst) {
      this.expectedField.setText(this.buildExpectedText());
      this.actualField.setText(this.buildActualText());
    } else {
      this.expectedField.setText(this.buildActualText());
      this.actualField.setText(this.buildExpectedText());
    }
    this.resultField.setText(this.currentState.toString());
  }
  private String buildActualText() {
    // For actual text x, the result is "x (" plus labelKey plus ")"; the expected text gets
    // nameKey the same way.
    return this.actualText + " (" + DelegatingService.labelKey + ")";
  }
  private String buildExpectedText() {
    return this.expectedText + " (" + DelegatingService.nameKey + ")";
  }
  private final JTextField expectedField;
  private final JTextField actualField;
  private JTextField resultField;
  private boolean showExpectedFirst;
  private String expectedText;
  private String actualText;
  private MessageLevel currentState;
}
