package unnamed;

/**
 * Operator to bind a numeric value cell to an entry of an EnumRegistry.
 */
final class BoundValueOperator implements portal.publishers.Operation {
    private portal.publishers.ValueCell source;
    private EnumBase fallback;
    private EnumRegistry store;

    /** Constructor with default value */
    BoundValueOperator(final Scope fk, final portal.publishers.ValueCell source, final EnumRegistry store, final EnumBase fallback) {
        this.source = source;
        this.store = store;
        this.fallback = fallback;
    }

    /** Get routed value from Publisher. */
    private EnumBase loadValue() {
        EnumBase result;

        // An unknown code is reported and replaced by the default value.
        try {
            result = store.lookupOrThrow(((Decimal) source.getValue()).intValue());
        } catch (UnsupportedMibEncodingException ex) {
            result = fallback;
            ((portal.publishers.EditableField) source).setText(Strings.valueDefaulted.format(new String[0]) + ' ' + result);
            source.setValue(new Decimal(fallback.getCode()));
        }
        return result;
    }

    @Override
	public void inverse(Object value) {
        // Writes back the entry's code, the reverse of the lookup in loadValue.
        source.setValue(new Decimal(((EnumBase) value).getCode()));
    }

    @Override
	public portal.publishers.Stateful[] getOperands() { return new portal.publishers.Stateful[]{source}; }

    @Override
	public Object operate() { return loadValue(); }
}
