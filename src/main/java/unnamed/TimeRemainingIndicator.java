/*
 * Owns one JLabel that shows time remaining in one of three ways: hidden, as a pending "..." in
 * the accent color, or as formatted text with an active or idle icon. updateFrom reads an
 * operand's first value and either hides the label or formats the value into text. Its return
 * value tells whether the label is now showing. Callers place the label in their layout through
 * getLabel.
 */
package unnamed;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

import portal.ui.widgets.ValueSelectorWidget;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class TimeRemainingIndicator
{
    private static Color labelColor = wmt.common.gui.utilities.PortalLookAndFeel.getColor("LiveDataValues");
    private static ImageIcon idleIcon = wmt.common.gui.utilities.Icons.timerIdle.loadIcon();
    private static ImageIcon activeIcon = wmt.common.gui.utilities.Icons.timerActive.loadIcon();
    private final JLabel label = new JLabel();

    public TimeRemainingIndicator() {
	label.setName("timeRemainingLabel");
	label.setFont(PortalLookAndFeel.getUserTextFont());
	label.setBorder(BorderFactory.createEmptyBorder(1, 4, 0, 4));
	label.setForeground(labelColor);
	label.setPreferredSize(TimerView.buttonSize);
    }

    public final JLabel getLabel() {
	return label;
    }

    /**
     * Clears the icon and switches to TimerView's accent color; showText later restores the
     * regular color.
     */
    public final void showPending() {
	label.setVisible(true);
	label.setText("...");
	label.setIcon(null);
	label.setForeground(TimerView.accentColor);
    }

    public final void hide() {
	label.setVisible(false);
    }

    public final void showText(boolean active, String text) {
	label.setVisible(true);
	label.setForeground(labelColor);
	label.setText(text);
	label.setIcon(active ? activeIcon : idleIcon);
    }

    public final boolean updateFrom(ConfigurableOperand operand) {
	Object object = operand.getObject();
	Decimal value;
	// A first value of zero hides the label and returns false. Any other value, such as 90, is
	// formatted together with the operand's object.
	if ((value = operand.getFirstValue()).intValue() == 0) {
	    hide();
	    return false;
	}
	boolean active = ValueSelectorWidget.isActive(value);
	String text = wmt.common.framework.ControlTimerState.format(object, value.intValue(), false);
	wmt.common.framework.ControlTimerState.format(object, value.intValue(), true);
	showText(active, text);
	return true;
    }
}
