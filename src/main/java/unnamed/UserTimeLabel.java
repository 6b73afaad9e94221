/*
 * Wraps a JLabel with the user-time icon, user font, small left inset and timer button size, and
 * offers methods to show or hide it. updateFromValue hides the label for an invalid operand;
 * otherwise it formats the operand's timestamp with its second value and shows the result with the
 * icon.
 */
package unnamed;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

import portal.ui.widgets.ValueSelectorWidget;
import wmt.common.framework.ControlTimerState;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;

public class UserTimeLabel
{
  private final JLabel label = new JLabel();
  private final ImageIcon icon = Icons.USER_TIME.getIcon();

  public UserTimeLabel()
  {
    label.setIcon(icon);
    label.setName("userTimeLabel");
    label.setFont(PortalLookAndFeel.getUserTextFont());
    label.setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 0));
    label.setPreferredSize(TimerView.buttonSize);
  }

  public final JLabel getLabel()
  {
    return label;
  }

  public final void setLabelVisible(boolean aVisible) {
    label.setVisible(aVisible);
  }

  /**
   * Unlike showText, restores the icon before setting the text.
   */
  public final void showStatus(String aText) {
    label.setIcon(icon);
    label.setText(aText);
    label.setVisible(true);
  }

  public final void showText(String aText) {
    label.setVisible(true);
    label.setText(aText);
  }

  public final boolean updateFromValue(ConfigurableOperand button)
  {
    // Returns false and hides the label for an invalid operand; returns true after showing the
    // time.
    if (!button.isValid()) {
      label.setVisible(false);
      return false;
    }
    Object timestamp = button.getObject();

    Decimal state2 = button.getSecondValue();
    boolean isUser = !ValueSelectorWidget.isUnset(state2);
    String time = ControlTimerState.format(timestamp, state2
      .intValue(), false);
    String time12 = ControlTimerState.format(timestamp, state2
      .intValue(), true);
    showStatus(time);
    return true;
  }
}
