package unnamed;

import portal.publishers.ValueConverter;

/**
 * Projects <code>ShelfSlot</code> values onto their labels; the reverse conversion yields null.
 */
final class ObjectConverter implements ValueConverter {

	/**
	 * The reverse direction is not supported and always yields null.
	 */
	public final Object convert(Object val) {
		return null;
	}

	public final Object invoke(Object item) {
		return ((ShelfSlot) item).getLabel();
	}
}
