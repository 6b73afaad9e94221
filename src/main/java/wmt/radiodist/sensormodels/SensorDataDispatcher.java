package wmt.radiodist.sensormodels;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingUtilities;

import unnamed.ConnectionContext;
import unnamed.SlotContext;

import wmt.common.framework.StateCallback;
import wmt.common.framework.ControlTimerState;
import wmt.common.framework.ControlId;

public final class SensorDataDispatcher {
	/** Listeners per control id. */
	private final Map listeners =
		new HashMap();

	/** Latest value per control id. */
	private final Map values =
		new HashMap();

	private final List sources = new ArrayList();

	/** Adds a source of request data and values. */
	public final void addSource(SensorDataBuilder source) {
		sources.add(source);
	}

	/**
	 * Lets each of my sources write its request data, from first to last.
	 */
	public final void forwardRequest(
		ConnectionContext context,
		SlotContext slot) {
		// Sources write in the order they were added, the same order updateValues reads them.
		for (int i = 0; i < sources.size(); i++) {
			SensorDataBuilder source;
			(source = getSource(i)).writeData(context, slot);
		}
	}

	/**
	 * @param data
	 *            the received values, at least one per source
	 * @return true if any value differs from the previous one
	 */
	public final boolean updateValues(Object[] data) {
		// Entries beyond the number of sources are ignored.
		assert data.length >= sources.size();
		boolean changed = false;
		for (int i = 0; i < sources.size(); i++) {
			ControlTimerState state =
				getSource(i).createData(data);
			// An id with no stored value compares against ControlTimerState.none, so its first
			// value counts as a change.
			boolean differs =
				!state.equals(getValue(state.getControlId()));
			values.put(state.getControlId(), state);
			// A notification is queued on the Swing thread even when unchanged; it passes whatever
			// value is stored when it runs.
			SwingUtilities.invokeLater(
				new DeferredUpdate(this, state)); // queue notification
			changed |= differs;
		}
		return changed;
	}

	private SensorDataBuilder getSource(int index) {
		return (SensorDataBuilder) sources.get(index);
	}

	/** Adds the specified listener to the collection bound to the specified key. */
	public final void addListener(
		StateCallback listener,
		ControlId id) {
		// A null listener is ignored. Each id's set is created on first use, and a HashSet drops
		// duplicate listeners.
		if (listener == null)
			return;
		else if (!listeners.containsKey(id))
			listeners.put(id, new HashSet());
		Set set;
		(set = getListeners(id)).add(listener);
	}

	/** Returns the specified data status. */
	private ControlTimerState getValue(ControlId id) {
		if (values.containsKey(id))
			return (ControlTimerState) values.get(id);
		else
			return ControlTimerState.none;
	}

	/** Returns the collection of observers of the specified state key. */
	final Set getListeners(ControlId id) {
		return (Set) listeners.get(id);
	}

	/** Passes the current value for the specified key to its listeners. */
	final void notifyListeners(ControlId id) {
		Set set;
		// Ids that never had a listener added are skipped.
		if ((set = getListeners(id)) != null) {
			for (Object listener : set)
				((StateCallback) listener).handle(getValue(id));
		}
	}
}
