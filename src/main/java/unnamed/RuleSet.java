package unnamed;

import portal.publishers.OperationNode;
import portal.publishers.ValueCell;
import syviza.definition.AttributeIds;

/**
 * Forwards task checks and removals to a TaskRegistry.
 */
public class RuleSet
{
    public boolean isAllowed(final AreaModelHolder funnel)
    {
	return this.delegate.isCurrent(funnel);
    }

    public void removeTask(final AreaModelHolder funnel)
    {
	this.delegate.removeTask(funnel);
    }

    RuleSet(final TaskRegistry registry)
    {
	this(registry,
             (byte) 0);
    }

    private RuleSet(final TaskRegistry registry, final byte b)
    {
	this.delegate = registry;
    }

    /**
     * Leaves delegate null, so isAllowed and removeTask fail until it is set.
     */
    public RuleSet()
    {
	super();
    }

    /**
     * Builds an operation over the protected slots scalar of the base scope and two further
     * publishers derived from it.
     */
    public static ValueCell createCombined(final Scope scope)
    {
	final Scope baseScope =
	    scope.outer();

	final ValueCell cell =
	    baseScope.scalarAll(AttributeIds.protectedSlots);
	final ValueCell cell2 =
	    new ReportPresenter(
		                        baseScope.outer())
		                        .getSortedPublisher();
	final ValueCell cell3 =
	    PublisherFactory9.createHashed(baseScope);

	// The result is true when any of the three inputs is true; writes go only to the protected
	// slots cell.
	return new OperationNode(
	                         new ValueCell[] { cell, cell2, cell3, },

	                         new AnyTrueOperator(
	                                             cell,
	                                             cell2,
	                                             cell3),
	                         new BooleanSetter(
	                                           cell));
    }

    TaskRegistry delegate;
}
