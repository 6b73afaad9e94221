/*
 * Builds the derived cells that describe one scope's component: primary, secondary, tertiary,
 * status, label, mode, output and range. Most of them are OperationNodes that depend on one shared
 * cellState node. cellState in turn depends on the time field publisher given to the private
 * constructor, and the public constructor passes the registry's change notifier there. forScope
 * registers an instance with the scope through a ResultFactory, and the getters return cells built
 * once in the constructor.
 */
package unnamed;

import portal.publishers.ConstantBinding;
import portal.publishers.OperationNode;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;
import wmt.common.framework.Mode;
import syviza.definition.MibDefinitions;

public final class PortOperands {
	private final ValueCell primary;
	private final ValueCell secondary;
	private final ValueCell status;
	private final ValueCell label;
	private final ValueCell mode;
	private final ValueCell tertiary;
	private final OperationNode output;
	private final ValueCell range;

	public PortOperands(Scope scope) {
		this(scope, ComponentRegistry.forScope(scope).getChangeNotifier());
	}

	/**
	 * The operands of the scope's component, shared by every caller with the same scope.
	 */
	public static PortOperands forScope(Scope scope) {
		// A new PortOperands, with all its cells, is built on every call before register receives
		// it.
		return (PortOperands) scope.register(new PortOperands(scope), instanceFactory);
	}

	private static final ResultFactory instanceFactory = new ResultFactory();

	private PortOperands(Scope scope, ValueCell timeFieldPublisher) {
		range = FieldPublisherFactory.forContext(scope,
				ConstantBinding.of(scope.getFramework()));
		ComponentRegistry registry = ComponentRegistry.forScope(scope);
		// cellState is the common input: primary, tertiary, output and status each list it as a
		// dependency, so it must be built first.
		OperationNode cellState = new OperationNode(new ContextLookupOperation2(
				this, scope, timeFieldPublisher), timeFieldPublisher);
		primary = new OperationNode(
				new ExpectedTypeOperation(this, cellState), cellState);
		// The detected type is the tertiary cell and the unit's name the secondary one, as their
		// readers take them (StatusCellView compares the tertiary cell with the expected type,
		// PriceLabelPanel and DevicePanel show the secondary one as text).
		tertiary = new OperationNode(new DetectedTypeOperation(this,
				cellState), cellState);
		output = new OperationNode(new DetectedExpectedOperation(this,
				cellState), cellState);
		// Only contexts with an outdoor unit build their status from protections and capability.
		// Otherwise secondary is the same cell as status.
		if (scope.getScope().getAd().hasOutdoorUnit()) {
			// Status for an outdoor unit also depends on capability, alternate and the parent's
			// protections.
			ValueCell capability = OperandSet.createCapability(scope);
			ValueCell alternate = OperandSet.createAlternate(scope);
			int index = computeIndex(scope.getFramework());
			ValueCell protections = SlotProtectionManager
					.getParentProtections(scope.unwrapped());
			status = new OperationNode(new ContextIdOperation(this, scope,
					protections, alternate, cellState, capability), cellState,
					capability, alternate, protections);
			// The constant, named with computeIndex's value, is listed after the status cell.
			secondary = new portal.publishers.FirstEnabledPublisher(new ValueCell[] {
					status,
					new ConstantBinding("ODU/RFU" + index, (byte) 0) });
		} else {
			status = new OperationNode(new IdOperation(this, cellState),
					cellState);
			secondary = status;
		}

		ContextId id = scope.getScope().getAd();
		// mode depends only on the registry, not on cellState.
		mode = new OperationNode(new ComponentLookupOperation(this, registry, id),
				registry);
		ValueCell statusCell = scope.scalar(MibDefinitions.status);
		// The local label shadows the field, hence this.label. The fallback constant is formatted
		// from Strings.fallbackLabel once, here.
		OperationNode label = new OperationNode(new StatusTextOperation(this,id, registry, statusCell), statusCell, registry);
		this.label = new portal.publishers.FirstEnabledPublisher(new ValueCell[] {
				label, new ConstantBinding(Strings.fallbackLabel.format(new String[0]), (byte) 0) });
	}

	/**
	 * Example: an outdoor, paired context in BETA mode with index 2 gives 3. The same context in
	 * ALPHA mode, or one without an outdoor unit, gives 2.
	 */
	public static int computeIndex(ContextId context) {
		if (context.hasOutdoorUnit() && context.isPaired()
				&& context.getMode() == Mode.BETA)
			return 1 + context.getIndex();
		else
			return context.getIndex();
	}

	public ValueCell getPrimary() {
        return primary;
    }

    public ValueCell getSecondary() {
        return secondary;
    }

    public ValueCell getStatus() {
        return status;
    }

    public ValueCell getLabel() {
        return label;
    }

    public ValueCell getMode() {
        return mode;
    }
    
    public ValueCell getTertiary() {
        return tertiary;
    }
    
    public ValueCell getOutput() {
        return output;
    }

    public ValueCell getRange() {
        return range;
    }
}
