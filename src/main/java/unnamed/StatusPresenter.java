package unnamed;

import portal.publishers.MutableTable;
import wmt.common.app.AppPrefs;
import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;
import wmt.common.framework.Mode;
import syviza.definition.MibDefinitions;

/**
 * Derives the displayed status of one context from published values; every method except
 * computeState, getState, getDevice, getSecondaryDevice, getMode and isModeConsistent assumes
 * the publisher is non-null (those read a missing row as none).
 */
public final class StatusPresenter
{
    private final MutableTable publisher;
    private final ContextId context;
    private final Scope resolver;

    public StatusPresenter(MutableTable publisher, ContextId context, Scope scope)
    {
	this.publisher = publisher;
	this.context = context;
        // The resolver is the scope narrowed to this context, so dropValues in commit clears only
        // this context's values.
        this.resolver = scope.withFramework(context);
    }

    public final StatusKind getState()
    {
	return computeState(context.getSuffixType());
    }
    
    /**
     * Returns primaryKind when there is no publisher. Any option type other than SINGLE, or a
     * disabled product type, returns a status taken from the option type itself and skips the
     * severities.
     */
    public final StatusKind computeState(Mode mode)
    {
        if (publisher == null) {
            return StatusKind.primaryKind;
        }
        
        final OptionType o = OptionType.fromIndex(((OptionType) publisher.getValue2(MibDefinitions.optionType)).intValue());
        final ProductType productType = getMode();
        final ProductType productType2 = productType;
        
        boolean disabled = false;
        if (!productType.isEnabled())
        {
            disabled = true;
        }
        
        if (disabled || (o != OptionType.SINGLE)) {
            final Labeled severityTxComposite = o;
            return StatusKind.fromSource(severityTxComposite);
        }
        
        final Severity firstSeverity = Severity.fromIndex(((Decimal) publisher.getValue2(MibDefinitions.primarySeverity)).intValue());
        final Severity secondSeverity = Severity.fromIndex(((Decimal) publisher.getValue2(MibDefinitions.secondarySeverity)).intValue());
        final Severity mask_primary = firstSeverity;
        final Severity mask_secondary = secondSeverity;
        Severity paramOptional1 = mask_primary;
        Severity paramOptional2 = mask_secondary;
        final ProductType productComputed = productType2;

	// In always-ready mode both sides use the same fixed severity.
	if (AppPrefs.isAlwaysReady()) {
	    	paramOptional1 = Severity.NORMAL;
		paramOptional2 = Severity.NORMAL;
	}
        
        Severity state;
        // ALPHA and BETA select one side's severity directly. Any other mode picks the
        // lower-ranked side, or always the primary side when the product config is inactive.
        if (mode == Mode.ALPHA)
        {
            state = paramOptional1;
        }
        else if (mode == Mode.BETA)
        {
            state = paramOptional2;
        }
        else
        {
            if (!productComputed.isEnabled() || paramOptional1.hasLowerRank(paramOptional2)) {
                state = paramOptional1;
            } else {
                state = paramOptional2;
            }
        }
        return StatusKind.fromSource(state);
    }
    
    /**
     * A DOUBLE option type reports NONE regardless of the stored product type.
     */
    /** True when the context's product type is enabled (computeState reads the same flag). */
    public final boolean isEnabled()
    {
        return publisher != null && getMode().isEnabled();
    }

    public final ProductType getMode()
    {
        if (publisher == null || publisher.getValue2(MibDefinitions.optionType) == OptionType.DOUBLE) {
            return ProductType.NONE;
        }
        return (ProductType) publisher.getValue2(MibDefinitions.productType);
    }
    
    public final DeviceType getDevice()
    {
        if (publisher == null) {
            // The slot table has rows for slots only: the IDU is the NCC (ComponentRegistry's
            // status items, ModuleCollection.lookup), any other context without a row holds none.
            return context == ContextId.IDU ? DeviceType.nccType : DeviceType.noneType;
        }
        return (DeviceType) publisher.getValue2(ComponentRegistry.connectedKey);
    }
    
    /**
     * The type of the module detected in the slot (the none type for an empty slot): the same
     * type as getDevice.
     */
    public final DeviceType getSlot()
    {
        return getDevice();
    }

    /**
     * The protection state of the context (ComparisonPanel): the first protection is the pair the
     * context heads, the second the pair that holds it as a child; each is enabled when its
     * protection type is not none.
     */
    public final ProtectionState getProtectionState()
    {
        SlotProtectionManager protections = SlotProtectionManager.getInstance(resolver);
        ProtectionInfo own = protections.getProtectionInfo2(context);
        ProtectionInfo child = protections.getChildProtections(context);
        return new ProtectionState(own != null && own.getSelection().isNotNone(),
            child != null && child.getSelection().isNotNone());
    }

    /** True when no module is detected in the context (its device type is the none type). */
    public final boolean isEmpty()
    {
        return getDevice() == DeviceType.noneType;
    }

    public final DeviceType getSecondaryDevice()
    {
        if (publisher == null) {
            return DeviceType.noneType;
        }
        return (DeviceType) publisher.getValue2(ComponentRegistry.disconnectedKey);
    }

     /**
      * True when the requested and applied product types are the same object, or when there is no
      * publisher to compare.
      */
     public final boolean isModeConsistent()
    {
        if ((publisher == null) || (publisher.getValue2(MibDefinitions.productType) == publisher.getValue2(MibDefinitions.appliedProductType))) {
            return true;
        }
        return false;
    }
    
    /**
     * Copies the requested product type into the applied one. Cached values are dropped only when
     * setValue2 reports a change, but listeners are notified on every call.
     */
    public final void commit()
    {
        final ProductType productType = (ProductType) publisher.getValue2(MibDefinitions.productType);
        if (publisher.setValue2(MibDefinitions.appliedProductType, productType))
        {
            resolver.withFramework(context).dropValues();
        }
        ListenerRegistry.getInstance().dispatch(getDevice(), resolver);
    }

    public final String getLabel()
    {
	String s = (String) publisher.getValue2(MibDefinitions.label);
	return s;
    }

    /**
     * Editing is blocked only while the applied mode matches the requested one and the state is
     * the secondary kind.
     */
    public final boolean isEditable()
    {
	if (isModeConsistent() && getState().isSecondaryKind()) {
        	return false;
	}
	return true;
    }

    
    public final ContextId getContext()
    {
        return context;
    }
    
    /**
     * Computes the combined state plus both single-side states, so computeState runs three times
     * per call.
     */
    public final ModuleComponentInfo createView()
    {
        return new ModuleComponentInfo(context, getSecondaryDevice(), getDevice(), new ModeHandlerMap(getState(), computeState(Mode.ALPHA), computeState(Mode.BETA)), isEditable());
    }
}
