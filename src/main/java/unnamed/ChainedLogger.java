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
	 * The second argument is not used by its name; callers pass the port and user.
	 */
	void write(String portId, String unused, String userName);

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
