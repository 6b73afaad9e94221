/*
 * Supplies a formatter factory that gives every formatted text field a newly created
 * TimeFormatter.
 */
package portal.ui.widgets;

import javax.swing.JFormattedTextField;

final class TimeFormatterFactory extends JFormattedTextField.AbstractFormatterFactory {
	TimeFormatterFactory(SpinnerWidget spinner) {
	}

	public final JFormattedTextField.AbstractFormatter getFormatter(JFormattedTextField textField) {
		return new TimeFormatter(this);
	}


}
