/*
 * Value key made of an object definition, a source and a target slot context, and a value-key
 * flag; equals and hashCode both cover all four fields, so it can key hash maps.
 */
package unnamed;

final class ConnectionKey {
	private final syviza.definition.ObjectDef definition;
	private final SlotContext source;
	private final SlotContext target;
	private final boolean valueKey;

	/**
	 * The value-key flag is set exactly when the options object is a ValueKey2.
	 */
	public ConnectionKey(QueryOptions o) {
		source = o.getMainColumns();
		target = o.getJoinColumns();
		definition = o.getDefinition();
		valueKey = o instanceof ValueKey2;
	}
	
	public ConnectionKey(syviza.definition.ObjectDef definition, SlotContext source, SlotContext target, boolean flag) {
		this.source = source;
		this.target = target;
		this.definition = definition;
		// The flag argument sets whether this is a value key.
		valueKey = flag;
	}
	
	/**
	 * Equal only for the same runtime class and equal definition, source, target and flag; the
	 * three references are dereferenced directly, so none may be null.
	 */
	public final boolean equals(Object r) {
		if (this == r)
			return true;
		if (r == null || getClass() != r.getClass())
			return false;
		ConnectionKey other = (ConnectionKey) r;
		if (!definition.equals(other.definition))
			return false;
		if (!source.equals(other.source))
			return false;
		if (!target.equals(other.target))
			return false;
		return valueKey == other.valueKey;
	}

	public final int hashCode() {
		int hash;
		hash = definition.hashCode();
		hash = hash * 31 + source.hashCode();
		hash = hash * 31 + target.hashCode();
		// The flag adds 0 when set and 1 when clear, which agrees with equals comparing it.
		return hash * 31 + (valueKey ? 0 : 1);
	}
}
