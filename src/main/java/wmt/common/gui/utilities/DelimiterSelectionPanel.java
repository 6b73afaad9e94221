/*
 * Panel of four grouped radio buttons (comma, semicolon, tab and custom) plus a one-character
 * field for a custom separator. loadSavedDelimiter maps the stored csvSeparator preference onto
 * the buttons, and getDelimiter maps the selection back to a string. User actions arrive through
 * DelimiterRadioListener and EmptyFieldListener, which call the ActionEventListeners held in
 * listeners; the panel never writes the preference itself. A DelimiterChooser attached at the end
 * lets outside refreshes reload the stored value.
 */
package wmt.common.gui.utilities;

import java.awt.Dimension;
import java.awt.Insets;
import java.util.HashSet;
import java.util.Set;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

import portal.ui.widgets.WidgetUpdateHelper;

import unnamed.ActionEventListener;
import unnamed.EmptyPanel;
import unnamed.FormLayout;
import unnamed.PanelFactory;
import unnamed.RestrictedTextField;
import unnamed.Strings;

import wmt.common.app.AppPrefs;
import wmt.common.app.BrandingConfig;
import wmt.common.app.ListenerRegistry;
import wmt.common.app.PreferenceKey;
import wmt.common.gui.views.MessagePanel;
import wmt.common.gui.views.ToggleGroupPanel;

final class DelimiterSelectionPanel extends ToggleGroupPanel
{
  private final MessagePanel helpText = new MessagePanel();
  private final JLabel delimiterLabel;
  private final JRadioButton commaButton;
  private final JRadioButton semicolonButton;
  /**
   * Package-visible, like customField and listeners, so that the listener classes can read and
   * update them.
   */
  final JRadioButton customButton;
  private final JRadioButton tabButton;
  final RestrictedTextField customField;
  /**
   * A raw HashSet of ActionEventListener, so registering the same listener twice keeps one entry.
   */
  Set listeners;
  private JLabel infoLabel;

  /**
   * Shows the info label; DelimiterDialog builds its panel this way.
   */
  public DelimiterSelectionPanel()
  {
    this(true);
	}

  public DelimiterSelectionPanel(boolean showInfoLabel)
  {
    String delimiter_text = Strings.DELIMITER_LABEL.format(new String[0]);

    JLabel tempLabel = PanelFactory.createValueLabel((Object) this);
    tempLabel.setText(delimiter_text);
    delimiterLabel = tempLabel;

    commaButton = new JRadioButton(Strings.COMMA.format(new String[0]));
    semicolonButton = new JRadioButton(Strings.SEMICOLON.format(new String[0]));
    customButton = new JRadioButton(Strings.CUSTOM.format(new String[0]));
    tabButton = new JRadioButton(Strings.TAB.format(new String[0]));
    customField = new RestrictedTextField();
    listeners = new HashSet();
    JLabel info_label = new JLabel(Strings.DELIMITER_INFO.format(new String[0]));
    infoLabel = info_label;
    infoLabel.setVisible(showInfoLabel);
    setLayout(new FormLayout());
    delimiterLabel.setFont(PortalLookAndFeel.getUserTextFont());
    helpText.setFont(PortalLookAndFeel.getUserTextFont());
    infoLabel.setFont(PortalLookAndFeel.getUserTextFont());
    commaButton.setFont(PortalLookAndFeel.getUserTextFont());
    semicolonButton.setFont(PortalLookAndFeel.getUserTextFont());
    tabButton.setFont(PortalLookAndFeel.getUserTextFont());
    customButton.setFont(PortalLookAndFeel.getUserTextFont());
    commaButton.setName(Strings.COMMA_NAME.format(new String[0]));
    semicolonButton.setName(Strings.SEMICOLON_NAME.format(new String[0]));
    tabButton.setName(Strings.TAB_NAME.format(new String[0]));
    customButton.setName("custom");
    customField.setName("customText");
    customField.markModified(true);
    customField.setColumns(3);
    // Custom separators are held to a single character.
    customField.setMaxLength(1);
    delimiterLabel.setLabelFor(customField);
    // The S mnemonic moves focus to the custom field, because the label is bound to it.
    delimiterLabel.setDisplayedMnemonic('S');
    helpText.setMessage(Strings.DELIMITER_HELP.format(new String[] { BrandingConfig.getApplicationShortName() }));
    helpText.setPreferredSize(new Dimension(350, 40));

    // One group keeps at most one button selected, and getDelimiter relies on this to return a
    // single value.
    ButtonGroup button_group = new ButtonGroup();
    button_group.add(commaButton);
    button_group.add(semicolonButton);
    button_group.add(tabButton);
    button_group.add(customButton);

    // A single listener serves all four buttons, since every selection change needs the same field
    // update and notification.
    DelimiterRadioListener button_listener = new DelimiterRadioListener(this);
    commaButton.addActionListener(button_listener);
    semicolonButton.addActionListener(button_listener);
    customButton.addActionListener(button_listener);
    tabButton.addActionListener(button_listener);
    // Edits in the custom field reach the listeners through EmptyFieldListener rather than the
    // radio listener.
    customField.addValidator(new EmptyFieldListener(this));

    add(helpText, new GridBagBuilder(0, 0, (byte) 0).setGridPosition(3, 1).setInsets(new Insets(0, 0, 6, 0)).getConstraints());


    add(infoLabel, GridBagBuilder.makeConstraints(0, 1, 3, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 0, 12, 0)));
    add(delimiterLabel, new GridBagBuilder(0, 2, (byte) 0).setInsets(new Insets(0, 0, 6, 0)).getConstraints());
    add(commaButton, new GridBagBuilder(0, 3, (byte) 0).setInsets(new Insets(0, 18, 0, 0)).getConstraints());
    add(semicolonButton, new GridBagBuilder(0, 4, (byte) 0).setInsets(new Insets(0, 18, 0, 0)).getConstraints());
    add(tabButton, new GridBagBuilder(0, 5, (byte) 0).setInsets(new Insets(0, 18, 0, 0)).getConstraints());
    add(customButton, new GridBagBuilder(0, 6, (byte) 0).setInsets(new Insets(0, 18, 0, 6)).getConstraints());
    add(customField, new GridBagBuilder(1, 6, (byte) 0).setInsets(new Insets(0, 0, 0, 0)).anchorWest().getConstraints());
    add(new EmptyPanel(), new GridBagBuilder(10, 10, (byte) 0).fillHorizontalExpand().getConstraints());
    // setSelected fires no ActionEvent, so loading the stored value neither calls the change
    // listeners nor writes the value back.
    loadSavedDelimiter();
    WidgetUpdateHelper helper = new WidgetUpdateHelper();
    // The DelimiterChooser given here calls loadSavedDelimiter whenever its refresh runs.
    helper.attach(new ListenerRegistry(), this, new DelimiterChooser(this));
	}

  public final void addChangeListener(ActionEventListener listener)
  {
    listeners.add(listener);
	}

  /**
   * Null, empty or ',' selects comma, ';' selects semicolon and a tab character selects tab.
   * Anything else selects custom and shows the value, so a stored '|' selects custom with '|' in
   * the field. The field is enabled only in the custom case.
   */
  final void loadSavedDelimiter()
  {
    String current_delimiter = AppPrefs.getValue(PreferenceKey.csvSeparator);
    // Clears text left from an earlier custom value, so that a standard separator leaves the field
    // empty.
    customField.setText("");
    if ((current_delimiter == null) || (current_delimiter.length() == 0) || (current_delimiter.equals(",")))
    {
      commaButton.setSelected(true);
      setComponentEnabled(customField, false);
    }
    else if (current_delimiter.equals(";"))
    {
      semicolonButton.setSelected(true);
      setComponentEnabled(customField, false);
    }
    else if (current_delimiter.equals("\t"))
    {
      tabButton.setSelected(true);
      setComponentEnabled(customField, false);
    }
    else
    {
      customButton.setSelected(true);
      customField.setText(current_delimiter);
      setComponentEnabled(customField, true);
    }
  }

  /**
   * For custom, this returns the field's text, which is empty if the user cleared it; it returns
   * null when no button is selected.
   */
  public final String getDelimiter()
  {
    String delimiter = null;
    if (commaButton.isSelected())
    {
      delimiter = ",";
    }
    else if (semicolonButton.isSelected())
    {
      delimiter = ";";
    }
    else if (tabButton.isSelected())
    {
      delimiter = "\t";
    }
    else if (customButton.isSelected())
    {
      delimiter = customField.getText();
    }
    return delimiter;
  }
}
