/*
 * Refresh listener that forwards each refresh to its owner's helper, plus a factory that builds a
 * two-way binding between two value cells.
 */
package portal.publishers;

import unnamed.Refreshable2;

public class BindingAction implements Refreshable2
{
	private ExtendedTablePublisher owner;

	BindingAction( ExtendedTablePublisher o )
	{
		owner = o;
	}

	@Override
	public final void refresh()
    {
		// Needs an owner, so only instances built with the package constructor can be refreshed;
		// the no-argument one leaves owner null.
		owner._helper.refresh();
	}

	public BindingAction()
	{
	}

    public static ValueCell newBinding( ValueCell a, final ValueCell b, final Object ctxA, final Object ctxB )
	{
		return new PublisherWrapper( new EqualityInverseOperator( a, b, ctxA, ctxB ) );
	}
}
