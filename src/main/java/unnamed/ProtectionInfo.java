package unnamed;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import portal.publishers.ExtendedRows;
import portal.publishers.MutableTable;
import portal.publishers.PublisherUpdater;
import wmt.common.framework.ContextId;
import wmt.common.framework.MessageLevel;

public final class ProtectionInfo
    implements QueryContext
{
    /**
     * A null table makes a placeholder; the getters then give none or INVALID, but the setters and
     * ratio methods throw NullPointerException.
     */
    public ProtectionInfo(MutableTable table)
    {
        store = table;
    }

    public final ContextId getPrimaryContext() {
        if(store != null)
            return (ContextId)store.getValue2(SlotProtectionManager.protContextKey);
        else
            return null;
    }

    /**
     * The level is stored first; when it is none, the label and both contexts are reset as well.
     */
    final void applyProtection(MessageLevel level)
    {
        store.set(SlotProtectionManager.typeKey, level);
        if(!level.isNotNone())
        {
            store.set(SlotProtectionManager.rootIdProperty, "");
            store.set(SlotProtectionManager.childKey, ContextId.INVALID);
            store.set(SlotProtectionManager.parentKey, ContextId.INVALID);
        }
    }

    /**
     * Works only for a real table with a selection other than none, and throws
     * IllegalArgumentException otherwise; the three aggregates are created in one transaction
     * scope.
     */
    public final void commit()
    {
        if(store != null && getSelection().isNotNone())
        {
            PublisherTransactionManager.beginScope();
            try
            {
                PublisherUpdater.createAggregate(store, SlotProtectionManager.slotTypeProperty, SlotProtectionManager.slotStateProperty);
                PublisherUpdater.createAggregate(store, SlotProtectionManager.slotPairProperty, SlotProtectionManager.slotOwnerProperty);
                PublisherUpdater.createAggregate(store, SlotProtectionManager.protectionTypeProperty, SlotProtectionManager.protectionStateProperty);
            }
            finally
            {
                PublisherTransactionManager.endScope();
            }
        } else
        {
            throw new IllegalArgumentException();
        }
    }

    /**
     * The parent context is read from the child key, and the root context below from the parent
     * key; keep this pairing when changing the keys.
     */
    public final ContextId getParentContext()
    {
        return store != null ? (ContextId)store.getValue2(SlotProtectionManager.childKey) : ContextId.INVALID;
    }

    public final ContextId getRootContext()
    {
        return store != null ? (ContextId)store.getValue2(SlotProtectionManager.parentKey) : ContextId.INVALID;
    }

    /**
     * A missing type is treated as none, and it trips an assertion when assertions are enabled.
     */
    public final MessageLevel getSelection()
    {
        if(store == null)
            return MessageLevel.none;
        MessageLevel t = (MessageLevel)store.getValue2(SlotProtectionManager.typeKey);
        if(t == null)
        {
            assert false;
            return MessageLevel.none;
        } else
        {
            return t;
        }
    }

    /**
     * Both contexts are compared with equals, while validate and getOpposite compare with ==.
     */
    public final boolean contains(ContextId context)
    {
        return getSelection().isNotNone() && (((ContextId)store.getValue2(SlotProtectionManager.childKey)).equals(context) || ((ContextId)store.getValue2(SlotProtectionManager.parentKey)).equals(context));
    }

    /**
     * Returns true when a selection is set.
     */
    public final boolean hasSelection()
    {
        return getSelection().isNotNone();
    }

    public final void clearProtection()
    {
        applyProtection(MessageLevel.none);
    }

    /**
     * A ratio is read as numerator divided by denominator; the setters always store the
     * denominator as 10.
     */
    public final Decimal getRatioA()
    {
        Decimal denominator = (Decimal)store.getValue2(SlotProtectionManager.protectionTypeProperty);
        return ((Decimal)store.getValue2(SlotProtectionManager.slotPairProperty)).divide(denominator);
    }

    public final Decimal getRatioB()
    {
        Decimal denominator = (Decimal)store.getValue2(SlotProtectionManager.protectionStateProperty);
        return ((Decimal)store.getValue2(SlotProtectionManager.slotOwnerProperty)).divide(denominator);
    }

    public final String getLabel()
    {
        return (String)store.getValue2(SlotProtectionManager.rootIdProperty);
    }

    public final void setLabel(String s)
    {
        store.set(SlotProtectionManager.rootIdProperty, s);
    }

    public final void setRatioA(BigDecimal ratio)
    {
        setRatioA(new Decimal(ratio));
    }

    /**
     * Stores the ratio times 10 over 10, so a ratio of 1.5 is kept as 15 and 10.
     */
    public final void setRatioA(Decimal ratio)
    {
        Decimal denominator = new Decimal(10D);
        store.set(SlotProtectionManager.slotPairProperty, ratio.multiply(denominator));
        store.set(SlotProtectionManager.protectionTypeProperty, denominator);
    }

    public final void setRatioB(Decimal ratio)
    {
        Decimal denominator = new Decimal(10D);
        store.set(SlotProtectionManager.slotOwnerProperty, ratio.multiply(denominator));
        store.set(SlotProtectionManager.protectionStateProperty, denominator);
    }

    public final void setRatioB(BigDecimal ratio)
    {
        setRatioB(new Decimal(ratio));
    }

    /**
     * Both contexts and the level are set in one transaction scope. If either context is a ring or
     * protection context, the promoted level is applied; otherwise the demoted one.
     */
    final void setContexts(ContextId parentContext, ContextId rootContext, MessageLevel level)
    {
        assert store != null : "can't set context on fake protection info";
        // A set level must agree with the primary context: ring contexts need a hidden level.
        assert !level.isNotNone() || getPrimaryContext().isRing() == level.isHidden() : "cannot change to/from ring protection";
        PublisherTransactionManager.beginScope();
        try
        {
            store.set(SlotProtectionManager.childKey, parentContext);
            store.set(SlotProtectionManager.parentKey, rootContext);
            if(parentContext.isRingOrProtection() || rootContext.isRingOrProtection())
                applyProtection(level.getPromoted());
            else
                applyProtection(level.getDemoted());
        }
        finally
        {
            PublisherTransactionManager.endScope();
        }
    }

    /**
     * parentSide picks which side to check: true means the parent side, false the root side. The
     * side must be set, and it must not be in the used set. A ring or protection context must not
     * be the primary one. It must also be protected in the map, must not protect this context
     * back, and must not protect further ring contexts itself. The two sides must be different
     * contexts.
     */
    public final boolean isValidBranch(boolean parentSide, Set set, Map map, ExtendedRows reporter)
    {
        ContextId primaryContext = getPrimaryContext();
        ContextId sideContext = parentSide ? getParentContext() : getRootContext();
        String sideLabel = parentSide ? Strings.parentSideLabel.format(new String[0]) : Strings.rootSideLabel.format(new String[0]);
        String slotName = parentSide ? (String)store.getValue2(SlotProtectionManager.slotTypeProperty) : (String)store.getValue2(SlotProtectionManager.slotStateProperty);
        // INVALID is a single instance, so it can be compared with ==.
        if(sideContext == ContextId.INVALID)
        {
            reporter.addMessage((new StringBuffer()).append(Strings.missingContextPrefix.format(new String[0])).append(" ").append(sideLabel).append(" context '").append(slotName).append(Strings.missingContextSuffix.format(new String[0])).append(" ").append(primaryContext).append(Strings.messageEnd.format(new String[0])).toString());
            return false;
        }
        if(set.contains(sideContext))
        {
            reporter.addMessage((new StringBuffer()).append(Strings.invalidContextPrefix.format(new String[0])).append(" ").append(sideLabel).append(" context").append(sideContext).append(Strings.contextInUseSuffix.format(new String[0])).append(" ").append(primaryContext).append(Strings.messageEnd.format(new String[0])).toString());
            return false;
        }
        if(sideContext.isRingOrProtection())
        {
            if(sideContext == primaryContext)
            {
                reporter.addMessage((new StringBuffer()).append(Strings.invalidContextPrefix.format(new String[0])).append(" ").append(sideLabel).append(" context").append(sideContext).append(Strings.selfProtectionSuffix.format(new String[0])).append(" ").append(primaryContext).append(Strings.messageEnd.format(new String[0])).toString());
                return false;
            }
            ProtectionInfo sideInfo;
            if((sideInfo = (ProtectionInfo)map.get(sideContext)) == null || !sideInfo.getSelection().isNotNone())
            {
                reporter.addMessage((new StringBuffer()).append(Strings.invalidContextPrefix.format(new String[0])).append(" ").append(sideLabel).append(" context").append(sideContext).append(Strings.unprotectedContextSuffix.format(new String[0])).append(" ").append(primaryContext).append(Strings.messageEnd.format(new String[0])).toString());
                return false;
            }
            if(sideInfo.contains(primaryContext))
            {
                reporter.addMessage((new StringBuffer()).append(Strings.invalidContextPrefix.format(new String[0])).append(" ").append(sideLabel).append(" context").append(sideContext).append(Strings.mutualProtectionSuffix.format(new String[0])).append(" ").append(primaryContext).append(Strings.messageEnd.format(new String[0])).toString());
                return false;
            }
            if(sideInfo.getParentContext().isRingOrProtection() || sideInfo.getRootContext().isRingOrProtection())
            {
                reporter.addMessage((new StringBuffer()).append(Strings.invalidContextPrefix.format(new String[0])).append(" ").append(sideLabel).append(" context").append(sideContext).append(Strings.nestedProtectionSuffix.format(new String[0])).append(" ").append(primaryContext).append(Strings.messageEnd.format(new String[0])).toString());
                return false;
            }
        }
        // This compares identity, so equal but separate context objects are allowed to pass.
        if(getParentContext() == getRootContext())
        {
            reporter.addMessage((new StringBuffer()).append(Strings.sameContextPrefix.format(new String[0])).append(" ").append(sideContext).append(Strings.sameContextSuffix.format(new String[0])).append(" ").append(primaryContext).append(Strings.messageEnd.format(new String[0])).toString());
            return false;
        } else
        {
            return true;
        }
    }

    /**
     * High severity shows only the primary context; other levels also show the root and parent
     * pair.
     */
    public final String toString()
    {
        if(getSelection().isNotNone())
        {
            if(getSelection().isHighSeverity())
                return (new StringBuffer()).append(getPrimaryContext()).append(" = ").append(getSelection()).toString();
            else
                return (new StringBuffer()).append(getPrimaryContext()).append(" = (").append(getRootContext()).append(",").append(getParentContext()).append(" ) ").append(getSelection()).toString();
        } else
        {
            return getSelection().toString();
        }
    }

    public final List getItems()
    {
        return Arrays.asList(new ContextId[] {
            getParentContext(), getRootContext()
        });
    }

    /**
     * Returns the parent side only when a selection is set and the given context is the root side
     * by identity; in every other case it returns the root side.
     */
    public final ContextId getOpposite(ContextId context)
    {
        return getSelection().isNotNone() && getRootContext() == context ? getParentContext() : getRootContext();
    }

    /**
     * A selection with a hidden level does not lock.
     */
    public final boolean isLocked()
    {
        return getSelection().isNotNone() && !getSelection().isHidden();
    }

    private final MutableTable store;
}
