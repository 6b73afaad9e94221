package unnamed;

/**
 *	Loggers can be chained together, with child/parent relations.
 */
public interface ChainedLogger {
	/**
	 *	Store the log entry.
	 */
	void put(String text, Object obj);

	/**
	 * Stores an enumerated entry: its name, its type and its value.
	 */
	void addEnum(String name, String type, String value);

	/**
	 *	Construct a named child of this logger.
	 *
	 *	@return child logger
	 */
	ChainedLogger child(String tag, String category);

	/**
	 * Returns a logger under the given tag without a category.
	 */
	ChainedLogger named(String tag);

	void flush();
}
