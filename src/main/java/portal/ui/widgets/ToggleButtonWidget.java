/*
 * Boolean editor that shows either a check box or a radio button inside one toggle panel, which is
 * wrapped by an enable panel. bindValues stores the value, enabled and tooltip cells and registers
 * them with the update helper together with a RefreshStateHandler. refreshState copies the value
 * into the visible button and sets its enabling, tooltip and text color. setChecked chooses the
 * visible button, and bindSource binds both buttons to one source through component binders.
 */
package portal.ui.widgets;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JRadioButton;

import portal.publishers.ConstantBinding;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

import unnamed.MnemonicRegistry;
import unnamed.OptionalText;
import unnamed.TreeDebugWindow;

import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ToggleGroupPanel;

public final class ToggleButtonWidget {
  final JCheckBox checkBox = new JCheckBox();
  final JRadioButton radioButton = new JRadioButton();
  private final ToggleGroupPanel togglePanel = new ToggleGroupPanel(new BorderLayout());
  private final EnablePanel enablePanel = new EnablePanel(togglePanel);
  private final WidgetUpdateHelper helper = new WidgetUpdateHelper();
  private final ComponentBinder checkBinder = new ComponentBinder(checkBox);
  private final ComponentBinder radioBinder = new ComponentBinder(radioButton);
  /**
   * Null until bindValues runs, so refreshState takes its disabled branch before binding.
   */
  ValueCell value;
  boolean useCheckBox;
  private ValueCell enabledValue = ConstantBinding.FALSE;
  private ValueCell tooltip = OptionalText.EMPTY;

  public ToggleButtonWidget() {
    super();

    togglePanel.add(checkBox, BorderLayout.EAST);
    togglePanel.add(radioButton, BorderLayout.WEST);

    checkBox.addActionListener(new RadioButtonActionListener(this));
    radioButton.addActionListener(new RadioButtonActionListener(this));

    checkBox.setName("checkBox");
    checkBox.setOpaque(false);
    // The widget starts disabled, and refreshState turns it on only after every bound cell has
    // settled.
    enablePanel.setEnabled(false);
    enablePanel.setAppearance(false);

    // The check box is shown first; setChecked(false) switches to the radio button.
    useCheckBox = true;
    updateVisibility();
  }

  /**
   * refreshState touches only the visible button, so calling it after the switch brings the newly
   * shown button up to date.
   */
  public final void setChecked(boolean checked) {
    useCheckBox = checked;
    updateVisibility();
    refreshState();
  }

  private void updateVisibility() {
    checkBox.setVisible(useCheckBox);
    radioButton.setVisible(!useCheckBox);
  }

  public final JComponent getComponent() {
    return enablePanel.getComponent();
  }

  public final void bindValues(ValueCell source,
      ValueCell enabledState, ValueCell tooltipCell) {
    value = source;
    enabledValue = enabledState;
    tooltip = tooltipCell;

    helper.attachAll(new Stateful[] {value, enabledValue, tooltip},
        enablePanel.getComponent(), new RefreshStateHandler(this));

    TreeDebugWindow.showInspector(checkBox,
        value, enabledValue);
    TreeDebugWindow.showInspector(radioButton, value);
  }

  final void refreshState() {

    // A missing or unsettled cell leaves the widget disabled, with black text and no tooltip.
    if (value == null || enabledValue == null || tooltip == null ||
        !value.isSettled() ||
        !enabledValue.isSettled() ||
        !tooltip.isSettled()) {

      enablePanel.setAppearance(false);
      enablePanel.setEnabled(false);
      currentButton().setForeground(foregroundColor(true));
      currentButton().setToolTipText(null);

    } else {
      // The appearance flag follows whether the value cell is still pending, even though the
      // button is still updated.
      enablePanel.setAppearance(value.isPending());

      try {
        currentButton().setSelected(((Boolean) value.getValue()).booleanValue());
        // The widget is enabled when the enabled cell is true or the tooltip holds no text. For
        // example, enabled false with an empty tooltip still enables it.
        enablePanel.setEnabled(enabledValue.isSettled() &&
            tooltip.isSettled() &&
            (((Boolean) enabledValue.getValue()).booleanValue() ||
            !((OptionalText) tooltip.getValue()).isPresent()));

        String tooltipText;
        tooltipText =
          !tooltip.isSettled() ||
          ((OptionalText) tooltip.getValue()).isPresent() ?  null :
            ((OptionalText) tooltip.getValue()).getValue();

        currentButton().setToolTipText(tooltipText);
        // The text is black when the tooltip text is present and uses the invalid color otherwise.
        currentButton().setForeground(foregroundColor(tooltip.isSettled() &&
            ((OptionalText) tooltip.getValue()).isPresent()));

      } catch (ClassCastException e1) {
        // A cell holding a value of the wrong type lands here. The remaining steps are skipped and
        // the button is left unselected.
        currentButton().setSelected(false);
      }
    }
  }

  private static Color foregroundColor(boolean blanket) {
    if (blanket == true) {
      return Color.black;
    }
    return PortalLookAndFeel.invalidColor;
  }

  private AbstractButton currentButton() {
    return useCheckBox ? (AbstractButton) checkBox : radioButton;
  }

  public final void addTo(MnemonicRegistry mnemonicRegistry,
      int mnemonicLetter) {
    // The last argument tells the registry whether the check box has any text.
    mnemonicRegistry.setCheckBoxMnemonic(checkBox, mnemonicLetter,
        checkBox.getText() != null &&
        checkBox.getText().length() > 0);

    // The radio button copies whatever mnemonic the check box has after the registry call, so both
    // buttons share one key.
    radioButton.setMnemonic(checkBox.getMnemonic());
  }

  public final void setEnabledState(boolean enableState) {
    radioButton.setEnabled(enableState);
    checkBox.setEnabled(enableState);
    // Both the buttons themselves and their entries in the toggle panel receive the same enabled
    // state.
    togglePanel.setComponentEnabled(radioButton, enableState);
    togglePanel.setComponentEnabled(checkBox, enableState);
  }

  public final void bindSource(ValueCell source) {
    checkBinder.bind(source);
    radioBinder.bind(source);
  }
}
