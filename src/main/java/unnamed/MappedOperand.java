/*
 * Maps a source cell's value through a Mapper held in another cell, and maps written values back
 * into source through a fixed inverse Mapper.
 */
package unnamed;

import portal.publishers.Operation;
import portal.publishers.OperationNode;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

public class MappedOperand implements Operation
{
    MappedOperand(final ValueCell source, final ValueCell mapper, final Mapper inverseMapper)
    {
        this.source = source;
        this.mapper = mapper;
        this.inverseMapper = inverseMapper;
    }

    public final Stateful[] getOperands()
    {
        // Both the source cell and the mapper cell are listed as operands, so either one can
        // change the result.
        return new Stateful[] { source, mapper };
    }

    public final Object operate()
    {
        return ((Mapper)mapper.getValue()).map(source.getValue());
    }

    public final void inverse(final Object value)
    {
        // A written value reads back unchanged only if the inverse mapper undoes what the current
        // forward mapper does.
        source.setValue(inverseMapper.map(value));
    }


    private ValueCell source;
    private ValueCell mapper;
    private Mapper inverseMapper;

    /**
     * Builds the negation of an EmptyListOperator node over source.
     */
    public static ValueCell mapped(final ValueCell source)
    {
        return NegationOperator.negate(new OperationNode(new EmptyListOperator(source), source));
    }


    public MappedOperand() {
    }
}
