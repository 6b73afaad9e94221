package unnamed;

import javax.swing.JComponent;

/** Container for a component, the component index and some boolean flag(s) */
public class ComponentSlot {
	JComponent component;
	int index;
	boolean flag;

	public ComponentSlot(JComponent component, int index, boolean flag) {
		// Only the full constructor rejects a null component; the empty constructor leaves it
		// null.
		Checks.requireNonNull(component);
		this.flag = flag;
		this.component = component;
		this.index = index;
	}

	public ComponentSlot() {
	}
}
