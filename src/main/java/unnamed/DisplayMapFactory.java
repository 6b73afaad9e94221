package unnamed;

/**
 * Builds scoped display maps from a value resolver and key factory; each factory owns its own
 * option list cache.
 */
public final class DisplayMapFactory {
	private final EditableValueResolver source;
	private final PortResolver2 cache;
	private final ResultFactory keyFactory;

	public DisplayMapFactory(ValueResolver3 resolver, ResultFactory mapKey) {
		this(new NumberUtil(resolver), mapKey);
	}

	/**
	 * Constructs a new DisplayMapFactory.
	 *
	 *
	 * @param source		resolver for the map values
	 * @param keyFactory	factory for the map keys
	 */
	public DisplayMapFactory(EditableValueResolver source, ResultFactory keyFactory) {
		this.source = source;
		this.keyFactory = keyFactory;
		cache = new OptionListBuilder();
	}

	/**
	 * Returns a ValueCell that provides the display map for the scope.
	 *
	 *
	 * @param scope		scope with which to resolve the map
	 * @return			display map
	 */
	public final portal.publishers.ValueCell getDisplayMap(Scope scope) {
		// The false flag and shared cache are passed for every scope.
		return PropertyMapOperation.create(scope, cache, source, false, keyFactory);
	}
}
