/*
 * Computes the size of the collection held in a value cell as a Decimal, and builds a cell that
 * checks that size against a constant.
 */
package unnamed;

import java.util.Collection;

import portal.publishers.ConstantBinding;
import portal.publishers.Operation2;
import portal.publishers.OperationNode;
import portal.publishers.PublisherWrapper;
import portal.publishers.ValueCell;

public class CollectionSizeOperand implements Operation2 {
    public final Object operate()
    {
        // The source value must be a Collection; a null value or any other type makes this line
        // throw.
        return new Decimal(((Collection)source.getValue()).size());
    }

    CollectionSizeOperand(final ValueCell source)
    {
        this.source = source;
    }

    private ValueCell source;

    /**
     * The constant operand is compared with the source collection size through EqualsOperation.
     */
    public static ValueCell countOf(final ValueCell source, final Object value)
    {
        // The (byte)0 flag is passed to ConstantBinding unchanged, and the size node takes source
        // as its only operand.
        final ConstantBinding operand = new ConstantBinding(value, (byte)0);
        final ValueCell size = OperationNode.of(new CollectionSizeOperand(source), source);

        return new PublisherWrapper(new EqualsOperation(size, operand));
    }


    public CollectionSizeOperand() {
    }
}
