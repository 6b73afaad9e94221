/*
 * Prints a fixed trace line to standard output on each action; the widget passed to the
 * constructor is not kept.
 */
package portal.ui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DebugActionListener
implements ActionListener {
    DebugActionListener(final DecimalRangeWidget decimalRangeWidget) {
    }

    @Override
    public final void actionPerformed(final ActionEvent actionEvent) {
        System.out.println("NumberComboWidget.NumberComboWidget(...).new ActionListener() {...}::actionPerformed");
    }
}
