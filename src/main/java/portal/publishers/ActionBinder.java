/*
 * Shows a stored operand binding over a stored Swing component each time an action fires, by
 * passing both to Operations.showOverComponent with false.
 */
package portal.publishers;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

public final class ActionBinder implements ActionListener {
    private final JComponent component;

    private final OperandRunnable binding;

    /**
     * Every later event reuses these two references, since neither field is reassigned.
     */
    public ActionBinder(JComponent component, OperandRunnable binding) {
		this.component = component;
        this.binding = binding;
    }

    /**
     * Shows the binding over the component.
     */
    public final void actionPerformed(ActionEvent event) {
        Operations.showOverComponent(this.component, binding, false);
    }
}
