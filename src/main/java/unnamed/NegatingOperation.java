/*
 * Presents a ValueCell as its arithmetic negation: negate2 wraps a NegatingOperation in a
 * PublisherWrapper, and operate returns the negation of the operand's Decimal. inverse stores the
 * negation of a given Decimal in the operand, so 5 is stored as -5, and both directions expect
 * Decimal values.
 */
package unnamed;

import portal.publishers.Operation;
import portal.publishers.PublisherWrapper;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

public final class NegatingOperation
        implements Operation
{
    private final ValueCell operand;
    
    private NegatingOperation(final ValueCell operand)
    {
        
        this.operand = operand;
    }
    
    public final Stateful[] getOperands()
    {
        return new Stateful[] {operand};
    }
    
    public static ValueCell negate2(final ValueCell cell)
    {
        return new PublisherWrapper(new NegatingOperation(cell));
    }
    
    public final void inverse(final Object value)
    {
        final Decimal number = (Decimal) value;
        final NegatingOperation self = this;
        
        operand.setValue(number.negate());
    }
    
    public final Object operate()
    {
        final NegatingOperation self = this;
        
        return ((Decimal) operand.getValue()).negate();
    }
}
