/*
 * Shows an IP address cell as its prefix length in Decimal form. A length written back becomes the
 * prefix mask of the configured address type.
 */
package unnamed;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

final class IntValueAdapter implements Operation
{
    private ValueCell operand;
    private IpAddressType converter;

    IntValueAdapter(ValueCell valueCell, IpAddressType type )
    {
        this.operand = valueCell;
        this.converter = type;
    }

    public Stateful[] getOperands()
    {
        return new Stateful[] {operand};
    }

    public void inverse( Object value )
    {
        final Decimal unmask = (Decimal) value;
        // The whole cell value is replaced by IpAddress.prefixMask for that length and type.
        final IpAddress unMaskAddress = IpAddress.prefixMask( unmask.intValue(), converter );
        operand.setValue( unMaskAddress );
    }

    public Object operate()
    {
        // A null cell value throws NullPointerException when the prefix length is read.
        final IpAddress operandValue = (IpAddress) operand.getValue();
        int prefixLength = operandValue.getPrefixLength();
        return new Decimal( prefixLength );
    }
}
