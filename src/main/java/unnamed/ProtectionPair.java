package unnamed;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import wmt.common.framework.ContextId;
import wmt.common.framework.LocationDescriptor;
import wmt.common.framework.MessageLevel;

/**
 * Pair of distinct contexts under a main context, with a selection level.
 */
public final class ProtectionPair implements QueryContext, Cloneable {
    private ContextId context;
    private ContextId primary;
    private ContextId secondary;
    private MessageLevel protection;

    private static boolean assertionsDisabled;

    static {
        assertionsDisabled = !ProtectionPair.class.desiredAssertionStatus();
        // Runs Bootstrap.init(0) once when the class loads.
        Bootstrap.init(0);
    }

    /**
     * The ratios are only checked for null and are not stored, so they play no part in equality.
     */
    private ProtectionPair(LocationDescriptor context, LocationDescriptor primary, LocationDescriptor secondary, MessageLevel selection, BigDecimal ratioA, BigDecimal ratioB) {
        Checks.requireNonNullElements(new Object[]{context, primary, secondary, selection, ratioA, ratioB});
        this.context = ContextId.fromContext(context);
        this.primary = ContextId.fromContext(primary);
        this.secondary = ContextId.fromContext(secondary);
        // The two contexts must differ; equality is checked after conversion to ids.
        if (this.primary.equals(this.secondary)) {
            throw new IllegalArgumentException("Primary and secondary contexts are the same " + this.primary);
        } else {
            protection = selection;
            return;
        }
    }

    public ProtectionPair(ProtectionInfo protect) {
        // The protect parent context becomes primary and its root becomes secondary.
        this(protect.getPrimaryContext(), protect.getParentContext(), protect.getRootContext(), protect.getSelection(), protect.getRatioA().bigDecimalValue(), protect.getRatioB().bigDecimalValue());
    }

    public final boolean contains(ContextId sessionid) {
        return primary.equals(sessionid) || secondary.equals(sessionid);
    }

    public final ContextId getPrimaryContext() {
        return context;
    }

    public final ContextId getParentContext() {
        return primary;
    }

    public final ContextId getRootContext() {
        return secondary;
    }

    public final MessageLevel getSelection() {
        return protection;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        ProtectionPair other = (ProtectionPair) obj;

        if (!context.equals(other.context)) {
            return false;
        }

        if (!primary.equals(other.primary)) {
            return false;
        }

        if (!protection.equals(other.protection)) {
            return false;
        }

        if (!secondary.equals(other.secondary)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Uses the same four fields as equals, so equal pairs always share a hash code.
     */
    public final int hashCode() {
        int i = context.hashCode();
        i = i * 29 + primary.hashCode();
        i = i * 29 + secondary.hashCode();
        i = i * 29 + protection.hashCode();
        return i;
    }

    public final Object clone() {
        ProtectionPair copy = null;
        try {
            // This class implements Cloneable, so the exception path is not reached.
            copy = (ProtectionPair) super.clone();
        } catch (CloneNotSupportedException e) {
            if (!assertionsDisabled) {
                throw new AssertionError();
            }
        }

        return copy;
    }

    public final String toString() {
        return (new StringBuffer()).append("ProtectionPair@").append(hashCode()).append("[").append(context).append(" ").append(primary).append(" ").append(secondary).append(" ").append(protection).append("]").toString();
    }

    /**
     * Lists only the two paired contexts, not the main context.
     */
    public final List getItems() {
        return Arrays.asList(new ContextId[]{
                primary, secondary
        });
    }

    public final boolean hasSelection() {
        return protection.isNotNone();
    }
}
