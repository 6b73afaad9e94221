/*
 * Wraps each given object, cast to ContextProvider, in a RequestHandler linked to this factory.
 */
package unnamed;

import portal.publishers.ValueCheck;

final class ViewFactory3 implements Factory
{
	public final Object create(Object obj)
	{
		return new RequestHandler(this, (ContextProvider) obj);
	}

	final ValueCheck parentView;

	ViewFactory3(ContextMenuBuilder owner, ValueCheck valueCheck)
	{
		this.parentView = valueCheck;
	}

}
