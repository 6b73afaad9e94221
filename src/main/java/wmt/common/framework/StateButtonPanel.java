/*
 * A row of toggle buttons, one for each value in the publisher's list, with a ButtonGroup keeping
 * at most one selected. Whenever the list's members or order differ from the buttons, the buttons
 * are rebuilt. The previous selection is kept by value when that value still exists. Otherwise the
 * last button is selected. The buttons list holds display order and buttonsByValue maps each value
 * to its button, so both are always cleared and refilled together. State listeners are held in the
 * inherited listenerList.
 */
package wmt.common.framework;

import java.awt.GridLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;

import portal.publishers.ValueCell;
import portal.ui.widgets.WidgetUpdateHelper;
import unnamed.ActionEventListener;
import unnamed.LayoutSpec;
import javax.swing.event.ChangeEvent;
import unnamed.Strings;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.views.ToggleGroupPanel;

public final class StateButtonPanel extends ToggleGroupPanel {

	private final ImageIcon middleIcon;

	private final ImageIcon lastIcon;

	final ImageIcon defaultIcon;

	final List buttons;

	private final ButtonGroup buttonGroup = new ButtonGroup();

	private final Map buttonsByValue = new HashMap();

	private final WidgetUpdateHelper stateWidget;

	private final ValueCell publisher;

	/**
	 * Reads the selected value before removing anything, then empties the group, the panel and
	 * both collections. Returns null if nothing was selected.
	 */
	private Object clearButtons() {
		Object selected = null;
		for (Iterator i = buttonsByValue.entrySet().iterator(); i.hasNext();) {
			Map.Entry entry = (Map.Entry) i.next();
			ToggleButton button = (ToggleButton) entry.getValue();
			if (button.isSelected()) {
				selected = entry.getKey();
			}
		}

		for (Iterator j = buttons.iterator(); j.hasNext();) {
			ToggleButton button = (ToggleButton) j.next();
			buttonGroup.remove(button);
			remove(button);
		}

		buttons.clear();
		buttonsByValue.clear();
		return selected;
	}

	/**
	 * Icons and the buttons list are set up before rebuildButtons runs, because new buttons use
	 * them.
	 */
	public StateButtonPanel(ValueCell publisher) {
		middleIcon = Icons.stateButtonMiddle.loadIconFor(this, false);
		lastIcon = Icons.stateButtonLast.loadIconFor(this, false);
		defaultIcon = Icons.stateButtonDefault.loadIconFor(this, false);
		this.publisher = publisher;
		stateWidget = new WidgetUpdateHelper();
		setLayout(new GridLayout(1, 0));
		buttons = new ArrayList();
		stateWidget.attach(publisher, this, new PublisherUpdater(this,
				publisher));
		rebuildButtons(publisher);
		addFocusListener(new ComponentFocusListener(this));
	}

	public final Object getSelectedValue() {
		for (Iterator i = buttons.iterator(); i.hasNext();) {
			ToggleButton toggle = (ToggleButton) i.next();
			if (toggle.isSelected()) {
				return toggle.getValue();
			}
		}

		return null;
	}

	/**
	 * An unknown value only prints a message with the known values and leaves the selection as it
	 * was.
	 */
	public final void setSelectedValue(Object value) {
		if (!buttonsByValue.containsKey(value)) {
			System.out.println(Strings.MISSING_STATE_MESSAGE.format(new String[0]) + " " + value + " {"
					+ buttonsByValue.keySet() + "}");
			return;
		} else {
			((ToggleButton) buttonsByValue.get(value)).setSelected(true);
			return;
		}
	}

	/**
	 * For example, with B selected in [A,B,C] and a new list [C,A], B is gone, so A, the last
	 * button, is selected.
	 */
	private void layoutButtons(Object oldValue) {
		ToggleButton newSelectedButton = null;
		if (oldValue != null)
			newSelectedButton = (ToggleButton) buttonsByValue.get(oldValue);
		if (newSelectedButton == null && buttons.size() > 0)
			newSelectedButton = (ToggleButton) buttons.get(buttons.size() - 1);
		if (newSelectedButton != null)
			newSelectedButton.setSelected(true);
		for (int j = 0; j < buttons.size(); j++) {
			ToggleButton button = (ToggleButton) buttons.get(j);
			add(button, new LayoutSpec(j, 0, 1, 1, 0.0D, 1.0D, 18, 3,
					new Insets(0, 0, 0, 0), 0, 0));
		}

	}

	/**
	 * Only the buttons present now get the text. Buttons created by a later rebuild do not.
	 */
	public final void setToolTipText(String toolTipText) {
		super.setToolTipText(toolTipText);
		for (Iterator i = buttons.iterator(); i.hasNext();) {
			ToggleButton button = (ToggleButton) i.next();
			button.setToolTipText(toolTipText);
		}

	}

	public final synchronized void addStateListener(ActionEventListener listener) {
		listenerList.add(ActionEventListener.class, listener);
	}

	public final void refresh() {
		rebuildButtons(publisher);
	}

	/**
	 * An unsettled publisher clears every button and loses the selection.
	 */
	private void rebuildButtons(ValueCell publisher) {
		if (publisher.isSettled()) {
			List pubStates = (List) publisher.getValue();
			boolean rebuild = false;
			if (pubStates.size() != buttons.size()) {
				rebuild = true;
			} else {
				// Checks position as well as membership. With buttons [A,B] and a list [B,A], B
				// maps to the second button rather than the first, so the buttons are rebuilt.
				for (int i = 0; i < pubStates.size(); i++) {
					Object pubState = pubStates.get(i);
					ToggleButton existingButton = (ToggleButton) buttonsByValue
							.get(pubState);
					if (existingButton != buttons.get(i)) {
						rebuild = true;
						break;
					}
				}

			}
			if (rebuild) {
				Object oldValue = clearButtons();
				int j = 0;
				for (Iterator valueIterator = ((List) publisher.getValue()).iterator(); valueIterator
						.hasNext();) {
					Object value = valueIterator.next();
					// The final button gets lastIcon and all others get middleIcon. Buttons are
					// named stateButton0, stateButton1 and so on. If a value appears twice, the
					// map keeps the later button.
					ToggleButton button = new ToggleButton(this, value,
							j >= ((List) publisher.getValue()).size() - 1 ? lastIcon
									: middleIcon, defaultIcon);
					button.setName("stateButton" + j);
					buttonGroup.add(button);
					buttons.add(button);
					buttonsByValue.put(value, button);
					j++;
				}

				layoutButtons(oldValue);
			}
		} else {
			clearButtons();
		}
	}

	// Notifies the registered state listeners, last added first.
	void fireStateChanged() {
		Object list[] = listenerList.getListenerList();
		new ChangeEvent(this);
		for (int i = list.length - 2; i >= 0; i -= 2) {
			if (list[i] == ActionEventListener.class)
				((ActionEventListener) list[i + 1]).onAction();
		}
	}

	/**
	 * A click on one of the buttons: the state listeners are told.
	 */
	static void notifyStateListeners(StateButtonPanel panel) {
		panel.fireStateChanged();
	}

	/**
	 * The publisher's list has changed: the buttons are rebuilt from it.
	 */
	static void rebuildButtonsFrom(StateButtonPanel panel, ValueCell publisher) {
		panel.rebuildButtons(publisher);
	}
}
