/*
 * Declares a two-way conversion, with encode and decode mapping objects in opposite directions.
 */
package unnamed;

public interface BidirectionalMapper
{
	public abstract Object decode(Object obj);

	public abstract Object encode(Object obj);
}
