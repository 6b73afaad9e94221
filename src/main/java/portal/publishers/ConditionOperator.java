package portal.publishers;

import java.util.List;

import unnamed.Scope;
import unnamed.ComponentRegistry;
import unnamed.DisplayFlags;
import wmt.common.framework.ContextId;

/**
 * Operator checks that the display index selector is not set such that the current display is not disabled (or
 * doesn't exist -> disabled).
 */
public class ConditionOperator implements Operation {
	private ComponentRegistry selector;
	private ContextId target;

	/**
	 * Returns a publisher of whether the display of the given scope is
	 * enabled.
	 */
	public static ValueCell create(Scope scope) {
		return new PublisherWrapper(new ConditionOperator(scope));
	}
	
	/**
	 * Creates a condition over the context of the given scope.
	 */
	private ConditionOperator(Scope scope) {
		this(scope.getScope().getAd(), ComponentRegistry.forScope(scope));
	}

	/**
	 * Constructor.
	 * 
	 * @param target the context to check
	 * @param selector the registry resolving the context
	 */
	private ConditionOperator(ContextId target, ComponentRegistry selector) {
		super();

		this.target = target;
		this.selector = selector;
	}

	public final Stateful[] getOperands() {
		return new Stateful[] { selector };
	}

	public final void inverse(Object result) {
		// One-way only: the condition result cannot be written back.
		throw new UnsupportedOperationException("not supported");
	}

	public final Object operate() {
		// Contexts that are not indexed always count as enabled.
		return DisplayFlags.box(
				   !target.isIndexed()
				   || selector.resolveContext(target).isEnabled()
			   );
	}
	
	public ConditionOperator() {
	}

	/**
	 * Returns an operation over a list of operands of the same type.
	 * 
	 * @param operands the list of operand publishers
	 */
	public static ValueCell createFromList(List operands) {
		MapMerger operator = new MapMerger(operands);
		// Each list element must be a ValueCell, or toArray throws ArrayStoreException.
		return new OperationNode(operator, (Stateful[]) operands.toArray(new ValueCell[0]));
	}
}
