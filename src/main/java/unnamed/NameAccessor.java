/*
 * Formats a NamedCircuitSet as its name, and parses text by returning whatever setName returns on
 * the given set.
 */
package unnamed;

final class NameAccessor implements ValueFormatter
{
    @Override
    public final Object parseValue(final Object o, final String s) {
        final NamedCircuitSet circuitSet = (NamedCircuitSet)o;
        return circuitSet.setName(s);
    }
    
    @Override
    public final String formatValue(final Object o) {
        return ((NamedCircuitSet)o).getName();
    }
}
