package unnamed;

import java.util.List;
import java.util.Map;

import portal.publishers.PublisherWrapper;
import portal.publishers.ValueCell;

/**
 *	Immutable pair of objects
 */
public class Pair implements Expression2 {
	/**
	 * Both fields may be null; equality and hashing compare them by reflection.
	 */
	public final Object _x;
	public final Object _y;

	/**
	 *	@param x object
	 *	@param y object
	 */
	public Pair(Object x, Object y) {
		_x = x;
		_y = y;
	}

	/**
	 *	@param x object
	 *	@param y object
	 */
	public static Pair create(Object x, Object y) {
		return new Pair(x, y);
	}

	public boolean equals(Object obj) {
		return ReflectionUtils.reflectionEquals(this, obj);
	}

	public int hashCode() {
		return ReflectionUtils.reflectionHashCode(this);
	}

	public String toString() {
		return "("+_x+","+_y+")";
	}

	/**
	 *	@param pairBnd bound pair
	 *	@return operand binding for X value
	 */
	public static ValueCell createSelectX(ValueCell pairBnd) {
		return new PublisherWrapper(new OperandPairBinding(pairBnd));
	}

	/**
	 *	@param bnd cell bound to a list of pairs
	 *	@return bound list of Xs
	 */
	public static ValueCell getListOfX(ValueCell bnd) {
		return PublisherOps.mapPublisher(bnd, new XFieldMapper());
	}

	/**
	 * Wraps the list as given; pairs are not built here.
	 */
	public static Sized getCombinations(List list) {
		return new IterableList(list);
	}

	/**
	 *	@param xBnd bound X value
	 *	@param yBnd bound Y value
	 */
	public static ValueCell createScalar(ValueCell xBnd, ValueCell yBnd) {
		return new PublisherWrapper(new PairBinding(xBnd, yBnd));
	}

	/**
	 *	@param pair pair whose X object is to be found
	 *	@param map map in which to find the X object
	 */
	public static Object safeLookupX(Pair pair, Map map) {
		// A null pair gives null without touching the map; a null map still fails for a non-null
		// pair.
		return (pair == null) ? null : map.get(pair._x);
	}
}
