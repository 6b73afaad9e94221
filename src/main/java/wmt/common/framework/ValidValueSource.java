package wmt.common.framework;

/**
 * Implemented by data components that can report whether they hold a valid value.
 */
public interface ValidValueSource {
	/**
	 * Returns whether a valid value is available.
	 */
	public abstract boolean isValidValueAvailable();
}
