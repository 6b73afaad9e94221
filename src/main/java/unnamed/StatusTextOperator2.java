/*
 * Builds a port status label from the speed label and the duplex label joined by a separator. The
 * label is prefixed with a number from the tertiary publisher when that number is not negative.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import syviza.definition.EthernetPortDuplex;

final class StatusTextOperator2 implements Operation2
{
	public final Object operate()
	{
		final PortSpeed speed;
		final EthernetPortDuplex duplex;
		final int i;
		final String port;
		speed = (PortSpeed) connection.getValue();
		duplex = (EthernetPortDuplex) range.getValue();
		i = ((Decimal) context.tertiaryPublisher.getValue()).intValue();
		port = speed.getLabel() + " " + Strings.speedDuplexSeparator.format(new String[0]) + " " + duplex.getLabel();
		// A negative number means no prefix. For example, 3 with speed "100M" and duplex "Full"
		// gives "3/100M <separator> Full", and -1 gives "100M <separator> Full".
		return (i >= 0) ? new StringBuffer().append(i).append("/").append(port).toString() : (Object) port;
	}

	private ValueCell connection;
	private ValueCell range;
	private PortFlowBuilder context;

	StatusTextOperator2(PortFlowBuilder context, ValueCell connection, ValueCell range)
	{
		this.context = context;
		this.connection = connection;
		this.range = range;
	}

}
