/*
 * Declares a get and set pair for a single RectangleKey value.
 */
package unnamed;

public interface ValueHolder7
{
	public abstract RectangleKey getValue();

	public abstract void setValue(RectangleKey key);
}
