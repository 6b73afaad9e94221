package wmt.common.components;

import portal.publishers.ReflectiveInvoker;

/**
 * Shows the third reading of the protected slot as text; no reading gives an empty text.
 */
final class Operation implements ReflectiveInvoker
{
	public final Object invoke(Object value)
	{
		return value == null ? "" : value.toString();
	}
}
