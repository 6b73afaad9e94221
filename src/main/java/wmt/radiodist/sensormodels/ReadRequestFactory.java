package wmt.radiodist.sensormodels;

import unnamed.AbstractValueField;
import unnamed.ConnectionContext;
import unnamed.ObjectDispatch;
import unnamed.SlotContext;

import wmt.common.framework.ControlId;
import wmt.common.framework.ControlTimerState;
import wmt.common.framework.Label;

import syviza.definition.ObjectDef;

/**
 * Reads one control: its value field gives the seconds left, and its status field, converted by
 * the mapper, gives the subject of the control's timer state.
 */
final class ReadRequestFactory implements SensorDataBuilder {

	private final ObjectDef valueSpec;
	private final ControlId controlId;
	private final ObjectDef statusSpec;
	private final ValueMapper mapper;
	/**
	 * When false the value field is not read as a countdown, and the state never expires.
	 */
	private final boolean timed;

	ReadRequestFactory(ObjectDef valueSpec, Label id, ObjectDef statusSpec,
			ValueMapper mapper, boolean timed) {
		this.valueSpec = valueSpec;
		this.controlId = new ControlId(id);
		this.statusSpec = statusSpec;
		this.mapper = mapper;
		this.timed = timed;
	}

	/**
	 * Requests the value field and then the status field of instance 0 at the given slot.
	 */
	public final void writeData(ConnectionContext result, SlotContext instance) {
		result.addEntry(new AbstractValueField(instance, valueSpec, 0));
		result.addEntry(new AbstractValueField(instance, statusSpec, 0));
	}

	public final ControlTimerState createData(Object[] values) {
		AbstractValueField value = (AbstractValueField) ObjectDispatch.findObject(values, valueSpec);
		Object subject = mapper.convert(ObjectDispatch.findObject(values, statusSpec));
		return new ControlTimerState(controlId, timed ? value.getValue() : -1, subject);
	}
}
