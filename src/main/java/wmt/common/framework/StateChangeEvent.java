/*
 * Event object carrying a source, a kind and an arbitrary payload, all fixed at construction.
 */
package wmt.common.framework;

import java.util.EventObject;

import unnamed.Checks;

public final class StateChangeEvent extends EventObject
{
	private final TerminalServicesEventType kind;
	private final Object payload;

	public StateChangeEvent(Object source, TerminalServicesEventType type, Object data)
	{
		super(source);
		// The kind goes through Checks.requireNonNull, while the payload is stored without any
		// check.
		Checks.requireNonNull(type);
		kind = type;
		payload = data;
	}

	public final TerminalServicesEventType getKind()
	{
		return kind;
	}

	public final Object getPayload()
	{
		return payload;
	}
}
