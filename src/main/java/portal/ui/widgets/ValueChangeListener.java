/*
 * Takes the spinner's number when it changes and stores it in the value binding, unless the widget
 * is updating or ignoring changes. Invalid input from a dirty widget is only displayed.
 */
package portal.ui.widgets;

import java.math.BigDecimal;

import javax.swing.JTextField;

import unnamed.ActionEventListener;
import unnamed.Decimal;
import unnamed.ValueValidator;

final class ValueChangeListener implements ActionEventListener {
    private JTextField field;
    private NumberFieldWidget owner;

    ValueChangeListener(NumberFieldWidget widget, JTextField jTextField) {
        this.owner = widget;
        this.field = jTextField;
    }

    public final void onAction() {
        if (this.owner.valueBinding != null && !this.owner.updating && !this.owner.ignoreChanges) {
            Decimal number = new Decimal((BigDecimal) this.owner.numberField.getValue());
            // The validator check runs only once the widget is dirty; before that, every number is
            // stored.
            if (this.owner.dirty && this.owner.validator.isSettled() && ((ValueValidator) this.owner.validator.getValue()).validate(number) != null) {
                // Invalid input is only shown, not stored.
                NumberFieldWidget.updateDisplay(this.owner, number, true);
                // With focus gone from the text field, the widget's callback runs after the
                // invalid number is shown.
                if (this.field != null && !this.field.hasFocus() && this.owner.callback != null) {
                    this.owner.callback.refresh();
                    return;
                }
            } else {
                if (this.owner.dirty) {
                    NumberFieldWidget.updateDisplay(this.owner, number, true);
                }
                this.owner.valueBinding.setValue(number);
            }
        }
    }
}
