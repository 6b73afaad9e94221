/*
 * Binds one cell in both directions. Reading yields the cell's value as an IfCableFilter, and
 * writing back ignores the given target and always resets the cell to IfCableFilter.NONE.
 */
package unnamed;

import syviza.definition.IfCableFilter;

final class ValueBinding implements portal.publishers.Operation
{

    /**
     * The only operand is the cell given at construction.
     */
    public final portal.publishers.Stateful[] getOperands()
    {
        return (new portal.publishers.Stateful[] {
            operand
        });
    }

    public final void inverse(Object target)
    {
        ValueBinding self = this;
        self.operand.setValue(IfCableFilter.NONE);
    }

    public final Object operate()
    {
        ValueBinding self = this;
        return (IfCableFilter)self.operand.getValue();
    }

    ValueBinding(ContextPublisherFactory filterClause, portal.publishers.ValueCell orIfFilters)
    {
        operand = orIfFilters;
    }

    private portal.publishers.ValueCell operand;
}
