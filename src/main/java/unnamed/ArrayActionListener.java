/*
 * On any action event, calls start on every widget in the panel's widgets array in index order; an
 * empty array does nothing.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ArrayActionListener implements ActionListener {
	private ComponentGroupPanel components;

	ArrayActionListener(ComponentGroupPanel componentGroupPanel) {
		super();
		this.components = componentGroupPanel;
	}

	public final void actionPerformed(ActionEvent e) {
		for (int index = 0; index < components.widgets.length; index++) {
			components.widgets[index].start();
		}
	}
}
