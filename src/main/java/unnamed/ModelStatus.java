package unnamed;

import java.util.Arrays;
import java.util.List;

import portal.publishers.CompositeSource;
import portal.publishers.MessageBundle;
import portal.publishers.OperationNode;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;
import syviza.definition.MibDefinitions;

/**
 * <p>Extracts the product type and revision info from the
 * {@link MibDefinitions#MODEL_INDEX model} status values.</p>
 */
public final class ModelStatus implements ValueHolder6 , DescribedNode {
    /**
     * Shared mutable static. Arrays.asList gives a fixed-size list.
     */
    public static List idu300ModelNames = Arrays.asList(new String[] { "IDU 300 16/4X", "IDU 300 16X", "IDU 300 SP" });
    private final ValueCell indexSource;
    private final ValueCell codeSource;
    private final ValueCell stateSource;
    private final ValueCell modelSource;
    private final CompositeSource group;

    /**
     * @param scope
     */
    public ModelStatus(Scope scope) {
        // Every source except the unit state reads from the TERMINAL framework. The state is read
        // from the root scope.
        scope = scope.withFramework(ContextId.TERMINAL);
        
        indexSource = scope.scalarAll(MibDefinitions.MODEL_INDEX);
        codeSource = scope.scalarAll(MibDefinitions.MODEL_CODE);

        stateSource = buildStateSource(scope);
        
        // Reads MODEL_NAME at index 1 once.
        modelSource = scope.scalarOnce(MibDefinitions.MODEL_NAME, 1);

        // Settled, pending and ready reflect all four sources together.
        group = new CompositeSource(new Stateful[] { indexSource, codeSource, stateSource, modelSource });
    }

    /**
     * @param scope
     * @return the unit state source
     */
    private static ValueCell buildStateSource(Scope scope) {
        return scope.root().immediateScalar(MibDefinitions.UNIT_STATE, UnitState.DEFAULT);
    }

    /**
     * @param scope
     * @return a source that is a flag if the value is {@link UnitState#ACTIVE}
     */
    public final static ValueCell createActiveFlag(Scope scope) {
        ValueCell states = buildStateSource(scope);
        return AllEqualCondition.matchesConstant(UnitState.ACTIVE, states);
    }

    /** 
     * @return false for the "ncc" and "idu 300" models
     */
    public final boolean isNonLegacyType() {
        String modelTitle = (String) modelSource.getValue();
        // A null model name throws. Matching ignores case, so "NCC" also counts as legacy.
        return ! (modelTitle.equalsIgnoreCase("ncc") || modelTitle.equalsIgnoreCase("idu 300"));
    }

    public final int getIndex() {
        return ((Decimal) indexSource.getValue()).intValue();
    }

    /**
     * <p>Determines the version given the row.</p>
     * 
     * @return the version identifier
     */
    private ConfigItem resolveVersion() {
        Decimal modelCode = (Decimal) codeSource.getValue();
		ConfigItem version;
		try {
			// An unknown model code is printed to standard output and falls back to INU300, so
			// getLabel still returns a value.
			version = ProductType.groupFromId(modelCode.intValue());
		} catch (Exception e) {
        	System.out.println(Strings.MODEL_CODE_ERROR_PREFIX.format()+modelCode.intValue()+")");
			version = ProductType.INU300;
		}
        return version;
    }
    
    /**
     * @return a description of this indicator
     */
    public final StateInfo getLabel() {
        TerminalType terminalType = getLevel();
        ConfigItem version = resolveVersion();
        return new StateInfo(terminalType, version);
    }

    public final TerminalType getLevel() {
        ConfigItem unitType = isNonLegacyType() ? 
                    ProductType.IDU100 : ProductType.INU300;
        // Legacy models resolve as INU300 and all others as IDU100, together with the model index.
        return TerminalType.resolve(unitType, getIndex());
    }

    public final boolean isSettled() {
        return group.isSettled();
    }

    public final boolean isPending() {
        return group.isPending();
    }

    public final MessageBundle getStatus() {
        return group.getStatus();
    }

    @Override
    public final void subscribe(Refreshable2 listener) {
        group.subscribe(listener);
    }
    
    @Override
    public final void unsubscribe(Refreshable2 listener) {
        group.unsubscribe(listener);
    }

    public final boolean isReady() {
        return group.isReady();
    }
    
    public final StateInfo getStatus2() {
    	return getLabel();
    }
    
    public final boolean isEnabled() {
        // True when the label reports inactive; false while the sources are still being read
        // (after Refresh all a shown view asks before they are read again).
        return isSettled() && getLabel().isInactive();
    }

    /**
     * The flag of the status description (see StateInfo.isFlagged): set for a read-only version.
     */
    public final boolean hasFlag() {
        return getLabel().isFlagged();
    }

    public final boolean isActiveState() {
        // Identity comparison against the ACTIVE constant.
        return stateSource.getValue() == UnitState.ACTIVE;
    }

    /**
     * Each factory builds its own ModelStatus, so the sources are created again for each
     * publisher.
     */
    public final static ValueCell createStatusPublisher(Scope scope) {
        ModelStatus modelStatus = new ModelStatus(scope);
        return new OperationNode(new HasOptionOperator(modelStatus), modelStatus);
    }

    /**
     * The model status publisher (see createStatusPublisher) under the name some callers use.
     */
    public final static ValueCell publisherFor(Scope scope) {
        return createStatusPublisher(scope);
    }

    public final static ValueCell createCountPublisher(Scope forRoot) {
        ModelStatus modelStatus = new ModelStatus(forRoot);
        return new OperationNode(new IsKindFOperator(modelStatus), modelStatus);
    }

    public final static ValueCell createAlertPublisher(Scope scope) {
        ModelStatus modelStatus = new ModelStatus(scope);
        return new OperationNode(new IsKindGOperator(modelStatus), modelStatus);
    }

    /**
     * @param scope
     * @param versions
     * @return a publisher that checks the model status against the given versions
     */
    public final static ValueCell createVersionPublisher(Scope scope, ConfigItem... versions) {
        ModelStatus modelStatus = new ModelStatus(scope);
        List asList = Arrays.asList(versions);
        return new OperationNode(new ContainsOperator(asList, modelStatus), modelStatus);
    }

    /**
     * @param scope
     */
    public final static ValueCell createUnitPublisher(Scope scope) {
        ModelStatus modelStatus = new ModelStatus(scope);
        return new OperationNode(new HasFlagOperator(modelStatus), modelStatus);
    }

    public final Object[] getChildren() {
        return new Object[] { codeSource, stateSource, indexSource, modelSource };
    }

    public final String getDescription() {
        return Strings.MODEL_STATUS_DESCRIPTION.format();
    }

    public final boolean setValue(Object value) {
        // Read-only, so a write is always refused.
        return false;
    }

    public final Object getValue() {
        return getLabel();
    }

    /** @return the negation of {@link #createUnitPublisher(Scope)} */
    public final static ValueCell createDerivedPublisher(Scope scope) {
        return NegationOperator.negate(createUnitPublisher(scope));
    }

    public final static ValueCell createCommandPublisher(Scope scope) {
        // Uses the root scope, not the TERMINAL framework that ModelStatus uses.
        ValueCell modelPublisher = scope.root().scalarOnce(MibDefinitions.MODEL_NAME, 1);
        NotInListOperator notInListOperator = new NotInListOperator(modelPublisher);
        return OperationNode.of(notInListOperator, modelPublisher);
    }
}
