/*
 * Builds a sorted set of interface descriptions, one per port the port table reports for this
 * context. Each description is named from the label cell plus a localized port prefix and the port
 * number. Port type codes 1 to 6 map to InterfaceType ROW_13 to ROW_18. Any other code throws
 * IllegalArgumentException, so one unknown port fails the whole result. The port table and label
 * cell are the operands, and the inverse ignores its argument.
 */
package unnamed;

import java.util.SortedSet;
import java.util.TreeSet;

import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;

public final class PortDescriptorsOperator
	extends KeyedOperand
{
	private final AuxPortTable portIndexer;
	private final ValueCell labelSource;
	private final ContextId context;

	public PortDescriptorsOperator(final ContextId context, final AuxPortTable portIndexer, final ValueCell labelSource)
	{
		super(context);
		this.portIndexer = portIndexer;
		this.labelSource = labelSource;
		this.context = context;
	}

	public final Stateful[] getOperands()
	{
		return new Stateful[] {this.portIndexer, this.labelSource};
	}

	public final void inverse(final Object arg)
	{
	}

	public final Object operate()
	{
		final int[] ports = this.portIndexer.getPorts(this.context);
		// TreeSet orders entries by the natural ordering of InterfaceDescription and drops those
		// that compare equal, so InterfaceDescription must be Comparable.
		final SortedSet value = new TreeSet();
		int[] array;
        final int length = (array = ports).length;
        for (int index = 0; index < length; index++)
		{
			final int port = array[index];
			// Example: label "Shelf A", prefix "Port" and port 3 give "Shelf A: Port 3".
			final String portName = (String) this.labelSource.getValue() + ": " + Messages.portPrefix.format(new String[0]) + " " + port;
			InterfaceType interfaceType = null;
			switch (this.portIndexer.getPortType(this.context, port))
			{
				case 1: {
					interfaceType = InterfaceType.ROW_13;
					break;
				}
				case 2: {
					interfaceType = InterfaceType.ROW_14;
					break;
				}
				case 3: {
					interfaceType = InterfaceType.ROW_15;
					break;
				}
				case 4: {
					interfaceType = InterfaceType.ROW_16;
					break;
				}
				case 5: {
					interfaceType = InterfaceType.ROW_17;
					break;
				}
				case 6: {
					interfaceType = InterfaceType.ROW_18;
					break;
				}
				default: {
					throw new IllegalArgumentException("Unknown NCC Port");
				}
			}
			value.add(new InterfaceDescription(interfaceType, portName, DeviceType.auxType, new StringKeyGenerator(), this.context));
		}
		return value;
	}
}
