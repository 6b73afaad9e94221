/*
 * Keeps a NumberFieldWidget's value in step with its text field: every document event re-parses
 * the whole field text and pushes it to the owner as a Decimal, but only while the owner is
 * flagged dirty.
 */
package portal.ui.widgets;

import java.math.BigDecimal;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import unnamed.Decimal;

final class AmountFieldListener implements DocumentListener {
	
	private JTextField textField;
	private NumberFieldWidget owner;

	AmountFieldListener(NumberFieldWidget w, JTextField f) {
		this.owner = w;
		this.textField = f;
	}
	
	public final void removeUpdate(DocumentEvent event) {
		updateValue(this.textField);
	}

	private void updateValue(JTextField field) {
		if (owner.dirty) {
			try {
				// An empty field or a lone minus sign makes new BigDecimal throw, so the owner
				// keeps its last value until the text parses.
				owner.setValue(new Decimal(new BigDecimal(field.getText())), true);
			} catch (Exception e) {
				// unparsable input is ignored
			}
		}
	}
	
	public final void insertUpdate(DocumentEvent event) {
		updateValue(this.textField);
	}
	
	public final void changedUpdate(DocumentEvent event) {
		updateValue(this.textField);
	}
}
