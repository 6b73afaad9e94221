/*
 * Derives a modulation-type value from a single scope, limited to qpsk, qam16 and qam64. The
 * scope's configured value, that allowed list and a qpsk fallback are combined by a
 * RangeFilteredList under natural ordering and adapted back into one value cell, which getState
 * hands out.
 */
package unnamed;

public final class BindingHolder
{

    private final portal.publishers.ValueCell state;
    private static final syviza.definition.ModulationType slotTypes[] = {
        syviza.definition.ModulationType.qpsk, syviza.definition.ModulationType.qam16, syviza.definition.ModulationType.qam64
    };

    public BindingHolder(Scope scope)
    {
        portal.publishers.ValueList allowedTypes = new portal.publishers.ValueList(slotTypes);
        portal.publishers.ConstantBinding fallback = new portal.publishers.ConstantBinding(syviza.definition.ModulationType.qpsk, (byte)0);
        // Requires a scope that is not multi-scope, checked only when assertions are enabled.
        assert !scope.isMultiScope();
        portal.publishers.ValueCell configured = scope.scalarAll(syviza.definition.ParameterIds.MODULATION_TYPE);
        state = new portal.publishers.ListScalarAdaptor(new portal.publishers.RangeFilteredList(new portal.publishers.NaturalComparator(), fallback, configured, allowedTypes));
    }

    public final portal.publishers.ValueCell getState()
    {
        return state;
    }
}
