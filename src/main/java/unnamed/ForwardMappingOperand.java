/*
 * Derives a value by passing one cell's value through a fixed Mapper, and ignores writes made back
 * through this operation.
 */
package unnamed;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

public class ForwardMappingOperand implements Operation
{
    ForwardMappingOperand(final ValueCell source, final Mapper mapper)
    {
        this.source = source;
        this.mapper = mapper;
    }

    public final Stateful[] getOperands()
    {
        return new Stateful[] { source };
    }

    public final Object operate()
    {
        return mapper.map(source.getValue());
    }

    /**
     * Writes back to the derived value are ignored, so source is never updated from this side.
     */
    public final void inverse(final Object value)
    {
    }


    private ValueCell source;
    private Mapper mapper;

    /**
     * Each call to this factory, like alternateMapper, returns a new mapper instance.
     */
    public static Mapper defaultMapper()
    {
        return new DefaultMapper();
    }

    public static Mapper alternateMapper()
    {
        return new IntegerToValueMapper();
    }


    public ForwardMappingOperand() {
    }
}
