/*
 * Formats a port label from a number and an IP address pair. A zero address or a zero number
 * yields the no-address message with the prefix; otherwise, for prefix "Port" and number 3, it
 * returns "Port 3    IP " followed by the pair's presentation.
 */
package portal.diagnostics.ethernet;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

import unnamed.Decimal;
import unnamed.IpAddressPair;
import unnamed.Strings;

final class PortLabelOperation implements Operation
{
    private final ValueCell firstOperand;
    private final ValueCell secondOperand;
    private final String prefix;

    PortLabelOperation(String prefix, ValueCell one, ValueCell two)
    {
    	this.prefix = prefix;
        firstOperand = one;
        secondOperand = two;
    }
    
    /**
     * @ensures $result != null
     * @ensures $result.length == 2
     */
    public final Stateful[] getOperands()
    {    			
    	// The address operand comes first, then the number.
    	return new Stateful[] {secondOperand, firstOperand };
    }
    
    public final void inverse(Object newValue)
    {        
    }
    
    public final Object operate()
    {
		IpAddressPair address = (IpAddressPair)secondOperand.getValue();
		if(address.isZero() || ((Decimal)firstOperand.getValue()).intValue() == 0)
		{
			return Strings.NO_ADDRESS_MESSAGE.format(new String [] { prefix });
		}
		else
		{
			return prefix + " " + firstOperand.getValue() + "    IP " + 
					((IpAddressPair)secondOperand.getValue()).getPresentation(true);
		}
	}    
}
