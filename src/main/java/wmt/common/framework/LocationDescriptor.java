package wmt.common.framework;

/**
 * A location that can describe itself.
 */
public interface LocationDescriptor {
	/**
	 * Returns a description of this location.
	 */
	public abstract String describe();
}
