/*
 * Represents one labelled row of a FieldGroupPanel: a label in grid column 0 and the components
 * added for that label in later columns. Hierarchy and "enabled" property changes on those
 * components queue a shared RefreshTask, which shows and enables the label according to the
 * components' state.
 */
package wmt.common.gui.utilities;

import java.awt.EventQueue;
import java.awt.event.HierarchyListener;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;

import unnamed.FormattedComboBox;
import unnamed.ValidatingSpinner;

public final class FieldRow {
	private FieldGroupPanel owner;
	final JLabel label;
    private final FieldSpec spec;
    private final int index;
    final List components;
    private final HierarchyListener hierarchyListener;
    private PropertyChangeListener enabledListener;
    Runnable refreshTask;
	
	/**
	 * The label is added to the owner immediately, at column 0 of this row's index. Components are
	 * added afterwards through addComponent.
	 */
	public FieldRow(final FieldGroupPanel owner, final FieldSpec spec, final int index) {
		this.owner = owner;
        this.components = new ArrayList();
        this.hierarchyListener = new HierarchyRefreshListener(this);
        this.enabledListener = new PropertyRefreshListener(this);
        this.refreshTask = new RefreshTask(this);
		this.spec = spec;
        this.index = index;
        this.label = new JLabel(this.spec.getText());
        this.label.setIcon(this.spec.getIcon());
		JComponent labelFor = this.spec.getLabelFor();
		// For combo boxes and spinners the label is tied to their inner text field, so the label's
		// mnemonic moves focus to the editable part rather than the wrapper.
		this.label.setLabelFor(labelFor instanceof FormattedComboBox? ((FormattedComboBox) labelFor).getTextEditor() :
			labelFor instanceof ValidatingSpinner? ((ValidatingSpinner) labelFor).getTextField2(): labelFor);
		owner.layoutHelper.setLabelMnemonic(this.label, this.spec.getColumn());
		owner.addDirect(this.label, this.spec.createConstraintsAt(index));
	}
	
	public final void addComponent(FieldSpec spec2, int index2) {
		JComponent c = spec2.getComponent();
		// x is the column passed in and y is this row's index, so every component of the row
		// shares the label's grid row.
		this.owner.addDirect(c, spec2.createConstraints(index2, this.index));
        c.addHierarchyListener(this.hierarchyListener);
        // Both listeners queue refreshTask, so the label follows the component when it is shown,
        // hidden, enabled or disabled.
        c.addPropertyChangeListener("enabled", this.enabledListener);
        this.components.add(c);
        EventQueue.invokeLater(this.refreshTask);
	}
}
