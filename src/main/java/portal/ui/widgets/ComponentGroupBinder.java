/*
 * Ties the visibility or enabled state of groups of Swing components to a ValueCell. Every binding
 * method ends in the shared WidgetUpdateHelper, which is handed the cell, a primary component and
 * an updater. SingleVisibilityUpdater is used for one group of secondaries, DualVisibilityUpdater
 * for two groups, and the helper's own attachWithChildren for enabling. The bind methods only
 * forward to the attach methods. attach follows a component through the hierarchy, binding it
 * against its current parent or calling detach when it has none.
 */
package portal.ui.widgets;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;

import portal.publishers.ValueCell;

public class ComponentGroupBinder {

	/**
	 * One helper serves the binder for its whole life; every attach call adds to it, and
	 * attachToParent calls its detach when the root has no parent.
	 */
	private final WidgetUpdateHelper listeners;

	public ComponentGroupBinder() {
		this.listeners = new WidgetUpdateHelper();
	}

	public ComponentGroupBinder(ValueCell dummyCell, JComponent primary, JComponent... secondaries) {
		this.listeners = new WidgetUpdateHelper();
		this.attachComponents(dummyCell, primary, secondaries);
	}

	public ComponentGroupBinder(ValueCell dummyCell, JComponent root) {
		this();
		// The root itself becomes the primary and its current direct children the secondaries;
		// getComponents is a snapshot, so children added later are not picked up by this call.
		this.attachComponents(dummyCell, root, root.getComponents());
	}

	public final void attach(ValueCell dummyCell, JComponent root) {
		// The listener is registered before the first attachToParent call, so the current parent
		// is bound at once and later hierarchy events reach HierarchyRefreshListener.
		root.addHierarchyListener(new HierarchyRefreshListener(this, dummyCell, root));
		this.attachToParent(dummyCell, root);
	}

	final void attachToParent(ValueCell dummyCell, JComponent root) {
		if (root.getParent() == null) {
			// The detach call takes no arguments, so it acts on the helper as a whole rather than
			// on this root alone.
			this.listeners.detach();
		} else {
			// The parent becomes the primary and the root the only secondary; a parent that is not
			// a JComponent makes this cast throw ClassCastException.
			this.attachComponents(dummyCell, (JComponent) root.getParent(), root);
		}
	}

	public final void attachWithPairs(ValueCell dummyCell, JComponent primary, Component[] secondaries,
	    LabeledWidget... pairs) {
		// The plain secondaries come first, then each LabeledWidget's editor followed by its
		// label, so two pairs give [s..., editor0, label0, editor1, label1].
		List items = new ArrayList();
		items.addAll(Arrays.asList(secondaries));
		LabeledWidget[] arrlabeledWidget = pairs;
		int i = pairs.length;

		for (int j = 0; j < i; j++) {
			LabeledWidget item = arrlabeledWidget[j];
			items.add(item.getEditorComponent());
			items.add(item.getLabelComponent());
		}

		this.attachComponents(dummyCell, primary,
		    (Component[]) items.toArray(new Component[0]));
	}

	public final void attachComponents(ValueCell dummyCell, JComponent primary,
	    Component... secondaries) {
		// Checked only when assertions are enabled: the primary must not also appear among its own
		// secondaries.
		assert !Arrays.asList(secondaries).contains(primary);
		this.listeners.attach(dummyCell, primary, new SingleVisibilityUpdater(this,
		    dummyCell, secondaries));
	}

	public final void attachPair(ValueCell dummyCell, JComponent primary, Component secondary0,
	    Component secondary1) {
		// secondary1 becomes a one-element second group, so this binding goes through the
		// two-group updater.
		this.attachWithArray(dummyCell, primary, secondary0,
		    new Component[] { secondary1 });
	}

	public final void attachWithArray(ValueCell dummyCell, JComponent primary, Component secondary0,
	    Component[] secondaries) {
		// secondary0 alone forms the first group and the array forms the second.
		this.attachBoth(dummyCell, primary, new Component[] { secondary0 },
		    secondaries);
	}

	public final void attachPairs(ValueCell dummyCell, JComponent primary,
	    LabeledWidget[] secondaryPairs, LabeledWidget[] onPairs) {
		// Each pair takes two slots, with the label at 2i and the editor at 2i+1, so three onPairs
		// give an array of six.
		Component[] primaries = new Component[onPairs.length << 1];
		Component[] secondaries = new Component[secondaryPairs.length << 1];

		for (int i = 0; i < onPairs.length; i++) {
			primaries[i << 1] = onPairs[i].getLabelComponent();
			primaries[(i << 1) + 1] = onPairs[i].getEditorComponent();
		}

		for (int i = 0; i < secondaryPairs.length; i++) {
			secondaries[i << 1] = secondaryPairs[i].getLabelComponent();
			secondaries[(i << 1) + 1] = secondaryPairs[i].getEditorComponent();
		}

		// Components from secondaryPairs go in as the first group and those from onPairs as the
		// second.
		this.attachBoth(dummyCell, primary, secondaries, primaries);
	}

	private void attachBoth(ValueCell dummyCell, JComponent primary,
	    Component[] secondaries, Component[] onSecondaries) {
		this.listeners.attach(dummyCell, primary, new DualVisibilityUpdater(this,
		    dummyCell, secondaries, onSecondaries));
	}

	// The callers below name the bindings above in other words.

	public final void bind(ValueCell dummyCell, JComponent primary, Component... secondaries) {
		this.attachComponents(dummyCell, primary, secondaries);
	}

	public final void bind(ValueCell dummyCell, JComponent primary, Component[] secondaries,
	    LabeledWidget... pairs) {
		this.attachWithPairs(dummyCell, primary, secondaries, pairs);
	}

	public final void bind(ValueCell dummyCell, JComponent primary, LabeledWidget[] secondaryPairs,
	    LabeledWidget[] onPairs) {
		this.attachPairs(dummyCell, primary, secondaryPairs, onPairs);
	}

	public final void bind(ValueCell dummyCell, JComponent primary, Component secondary0,
	    Component[] secondaries) {
		this.attachWithArray(dummyCell, primary, secondary0, secondaries);
	}

	public final void bindAll(ValueCell dummyCell, JComponent primary, Component... secondaries) {
		this.attachComponents(dummyCell, primary, secondaries);
	}

	public final void bindComponents(ValueCell dummyCell, JComponent primary,
	    Component... secondaries) {
		this.attachComponents(dummyCell, primary, secondaries);
	}

	public final void bindVisibility(ValueCell dummyCell, JComponent primary,
	    Component... secondaries) {
		this.attachComponents(dummyCell, primary, secondaries);
	}

	public final void bindFields(ValueCell dummyCell, JComponent primary, Component[] secondaries,
	    LabeledWidget... pairs) {
		this.attachWithPairs(dummyCell, primary, secondaries, pairs);
	}

	/**
	 * Enables the primary and the Swing components among the others while the cell is true,
	 * instead of showing them.
	 */
	public final void bindEnabled(ValueCell dummyCell, JComponent primary, Component... others) {
		List items = new ArrayList();
		for (int i = 0; i < others.length; i++) {
			// A plain AWT Component such as a Canvas is dropped here without notice, so the cell
			// has no effect on it.
			if (others[i] instanceof JComponent) {
				items.add(others[i]);
			}
		}
		this.listeners.attachWithChildren(dummyCell, primary,
		    (JComponent[]) items.toArray(new JComponent[0]));
	}

	/**
	 * Shows the components while the cell is true, for HierarchyRefreshListener.
	 */
	final void applyState(ValueCell dummyCell, JComponent root) {
		// Repeats the parent check, so the binding follows whatever parent the root has when this
		// is called.
		this.attachToParent(dummyCell, root);
	}
}
