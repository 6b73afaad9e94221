/*
 * Maps a source value through a Mapper held in one cell, and maps written values back through a
 * Mapper held in another, so both directions can change at runtime.
 */
package unnamed;

import portal.publishers.ConstantBinding;
import portal.publishers.Operation;
import portal.publishers.OperationNode;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

public class TriMappingOperand implements Operation
{
    TriMappingOperand(final ValueCell source, final ValueCell mapper, final ValueCell inverseMapper)
    {
        this.source = source;
        this.mapper = mapper;
        this.inverseMapper = inverseMapper;
    }

    public final Stateful[] getOperands()
    {
        // All three cells are listed as operands, including the inverse mapper, which operate
        // itself never reads.
        return new Stateful[] { source, mapper, inverseMapper };
    }

    public final Object operate()
    {
        return ((Mapper)mapper.getValue()).map(source.getValue());
    }

    public final void inverse(final Object value)
    {
        // The inverse mapper is fetched at write time, so the current cell value decides what is
        // stored in source.
        source.setValue(((Mapper)inverseMapper.getValue()).map(value));
    }


    private ValueCell source;
    private ValueCell mapper;
    private ValueCell inverseMapper;

    /**
     * A null source gives the constant FALSE binding instead of a ZeroTest node.
     */
    public static ValueCell ofNullable(final ValueCell source)
    {
        return source == null ? ConstantBinding.FALSE : new OperationNode(new ZeroTest(source), source);

    }


    public TriMappingOperand() {
    }
}
