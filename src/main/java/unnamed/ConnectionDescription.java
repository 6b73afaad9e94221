/*
 * Describes a comparable connection: its text, interface and device types, context, and next-hop
 * need.
 */
package unnamed;

public interface ConnectionDescription extends Comparable {
	String getDescription();

	InterfaceType getInterfaceType();

	boolean requiresNextHop();

	wmt.common.framework.ContextId getContextId();

	ConnectionDescription createDescription(String suffix);

	wmt.common.framework.DeviceType getType();
}
