/*
 * Presents a fixed list of values as radio buttons in one ButtonGroup, tied to a selection
 * ValueCell. Each value is matched to its button through the string its BooleanLabelFormatter
 * produces, and that string serves as the label, the action command and the map key. A click
 * writes the matching value into the cell. bindSelection registers a StreamCloser with the helper.
 * updateSelection and updateButtons bring the buttons back in line with the cell and with the
 * per-value tooltips and visibility cells.
 */
package portal.ui.widgets;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JRadioButton;

import portal.publishers.Subscribable;
import portal.publishers.ValueCell;
import unnamed.OptionalText;
import unnamed.TreeDebugWindow;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class RadioGroup implements ActionListener, ComponentHolder {
	final BooleanLabelFormatter formatter;
	private final ButtonGroup buttonGroup;
	/**
	 * Keyed by formatted text, so two values that format alike share one entry: the later button
	 * replaces the earlier one in the map, while both stay in the ButtonGroup.
	 */
	Map buttonsByKey;
	WidgetUpdateHelper listeners;
	ValueCell selection;
	final Color defaultForeground;
	/**
	 * Per-value OptionalText cells; updateButtons reads each entry both for validity and for the
	 * button's tooltip.
	 */
	final Map tooltips;
	/**
	 * Per-value Boolean cells; a value with no entry keeps its button visible.
	 */
	final Map visibility;
	private final JComponent container;
	final Object[] values;

	public RadioGroup(JComponent container, BooleanLabelFormatter formatter,
	    Object... vals) {
		this.buttonGroup = new ButtonGroup();
		this.buttonsByKey = new HashMap();
		this.listeners = new WidgetUpdateHelper();
		this.tooltips = new HashMap();
		this.visibility = new HashMap();
		this.container = container;
		this.values = vals;
		// Taken from a fresh JRadioButton so that updateButtons can restore the normal colour
		// after a warning.
		this.defaultForeground = new JRadioButton().getForeground();
		this.formatter = formatter;
		this.createButtons(vals);
	}

	public final void bindSelection(ValueCell selCell) {
		this.selection = selCell;
		
		List sources = new ArrayList();
		sources.add(this.selection);

		TreeDebugWindow.showInspector(this.container, this.selection);
		this.listeners.attachAll((Subscribable[]) sources.toArray(new Subscribable[0]), this.container,
		    new StreamCloser(this));
	}

	private void createButtons(Object[] arrobject) {
		this.buttonsByKey.clear();
		Object[] arrobject2 = arrobject;
		int n = arrobject.length;

		for (int i = 0; i < n; i++) {
			Object val = arrobject2[i];
			JRadioButton button = new JRadioButton(this.formatter.format(val));
			button.setActionCommand(this.formatter.format(val));
			button.addActionListener(this);
			// Buttons start disabled and stay so until updateButtons runs with a settled
			// selection; they are not added to the container here.
			button.setEnabled(false);
			this.buttonGroup.add(button);
			this.buttonsByKey.put(this.formatter.format(val), button);
		}

	}

	public final JComponent getEditorComponent() {
		return this.container;
	}

	public final JRadioButton getButton(Object val) {
		return (JRadioButton) this.buttonsByKey.get(this.formatter.format(val));
	}

	public final void actionPerformed(ActionEvent event) {
		String actionCommand = event.getActionCommand();
		Object[] arrobject = this.values;
		int n = arrobject.length;

		// Scans the values in order and stores the first one whose text matches, so with duplicate
		// texts the earliest value wins; a command that matches nothing changes nothing.
		for (int i = 0; i < n; i++) {
			Object value = arrobject[i];
			if (actionCommand.equals(this.formatter.format(value))) {
				this.selection.setValue(value);
				return;
			}
		}

	}

	void updateSelection() {
		Object value = this.selection.getValue();
		String key = this.formatter.format(value);
		JRadioButton button = (JRadioButton) this.buttonsByKey.get(key);
		// A selection whose text has no button leaves the previously selected button as it is.
		if (button != null) {
			button.setSelected(true);
		}
	}

	void updateButtons() {
		if (this.selection != null && this.selection.isSettled()) {
			Object[] arrobject = this.values;
			int n = arrobject.length;

			for (int i = 0; i < n; i++) {
				Object value = arrobject[i];
				JRadioButton button = (JRadioButton) this.buttonsByKey.get(this.formatter.format(value));
				if (button != null) {
					ValueCell validity = (ValueCell) this.tooltips.get(value);
					// A value is valid when it has no tooltips entry, or when its entry is settled
					// and present.
					boolean valid = validity == null
					    || validity.isSettled() && ((OptionalText) validity.getValue()).isPresent();

					ValueCell tooltip = (ValueCell) this.tooltips.get(value);
					button.setToolTipText(tooltip != null && tooltip.isSettled()
					    && !((OptionalText) tooltip.getValue()).isPresent()
					    ? ((OptionalText) tooltip.getValue()).getValue() : null);

					ValueCell visible = (ValueCell) this.visibility.get(value);
					button.setVisible(visible == null ? true
					    : visible.isSettled() && ((Boolean) visible.getValue()).booleanValue());

					// the selected button stays enabled even when its value is invalid
					Object selected = this.selection.getValue();
					// The == test covers a null value and a null selection before equals is tried;
					// an invalid selected value is also drawn in the warning colour.
					if ((value == selected || value != null && value.equals(selected)) && !valid) {
						button.setEnabled(true);
						button.setForeground(PortalLookAndFeel.warningForeground);
					} else {
						button.setEnabled(valid);
						button.setForeground(this.defaultForeground);
					}
				}
			}
		}
	}
}
