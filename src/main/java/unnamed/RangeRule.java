/*
 * Publishes, lazily, a map from connection type to a flag or a range value for the scope's
 * context. readValue first registers the slot protection manager and the component registry with
 * the publish context and returns null if either is not valid yet. A context with a protection
 * selection takes flags from the rules of its parent and root contexts, built recursively through
 * create. A resolvable context without one takes its value from the range factory when its
 * registry entry is active and enabled. The two factory methods differ only in that factory.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.LazyPublisher;
import portal.publishers.PublishContext;
import portal.publishers.ValueCell;
import portal.publishers.ValueReader;
import wmt.common.framework.ContextId;

public final class RangeRule implements ValueReader
{
    private final SlotProtectionManager settings;
    private final ComponentRegistry rules;
    private final Scope context;
    private final ContextId lookup;
    private final PublisherFactory11 ranges;
    
    private RangeRule(final SlotProtectionManager settings, final ComponentRegistry rules, final Scope context, final ContextId lookup, final PublisherFactory11 ranges) {
        this.settings = settings;
        this.rules = rules;
        this.context = context;
        this.lookup = lookup;
        this.ranges = ranges;
    }
    
    /**
     * Reads the UNKNOWN entry of another rule's map, and a missing entry counts as false.
     */
    private boolean isTrue(final ValueCell valueCell) {
        final Boolean b;
        return (b = (Boolean)((Map)valueCell.getValue()).get(ConnectionType.UNKNOWN)) != null && b;
    }
    
    private static ValueCell resolveBound(final Scope scope, final PublishContext publishContext, final ContextId contextId) {
        // Builds a rule for the related context, with the scope moved to it, and passes it to the
        // publish context under that context's id; a null result makes readValue return null.
        return (ValueCell)publishContext.getValidated(contextId, create(scope.withFramework(contextId)));
    }
    
    public static ValueCell create(final Scope scope) {
        final ContextId b = scope.getScope().getAd();
        return new LazyPublisher(new RangeRule(SlotProtectionManager.getInstance(scope), ComponentRegistry.forScope(scope), scope, b, new FilteredScalarFactory()));
    }
    
    public static ValueCell createWithDefaults(final Scope scope) {
        final ContextId b = scope.getScope().getAd();
        return new LazyPublisher(new RangeRule(SlotProtectionManager.getInstance(scope), ComponentRegistry.forScope(scope), scope, b, new DefaultScalarFactory()));
    }
    
    public final Object readValue(final PublishContext publishContext) {
        final Map result = new HashMap();
        // Both dependencies must validate before any lookup, so null here means not ready, unlike
        // an empty map.
        if (!publishContext.addAndValidate(this.settings)) {
            return null;
        }
        if (!publishContext.addAndValidate(this.rules)) {
            return null;
        }
        final ProtectionInfo protectionInfo;
        if ((protectionInfo = this.settings.getProtectionInfo2(this.lookup)).hasSelection()) {
            // A split selection keeps the parent and root flags apart under MIXED_A and MIXED_B;
            // otherwise they merge into one UNKNOWN flag.
            if (protectionInfo.getSelection().isSplit()) {
                final ValueCell parentFlags = resolveBound(this.context, publishContext, protectionInfo.getParentContext());
                final ValueCell rootFlags = resolveBound(this.context, publishContext, protectionInfo.getRootContext());
                if (parentFlags == null || rootFlags == null) {
                    return null;
                }
                result.put(ConnectionType.MIXED_A, DisplayFlags.box(this.isTrue(parentFlags)));
                result.put(ConnectionType.MIXED_B, DisplayFlags.box(this.isTrue(rootFlags)));
            }
            else {
                final ValueCell parentFlags = resolveBound(this.context, publishContext, protectionInfo.getParentContext());
                final ValueCell rootFlags = resolveBound(this.context, publishContext, protectionInfo.getRootContext());
                if (parentFlags == null || rootFlags == null) {
                    return null;
                }
                // True if either side is true, e.g. parent true and root false give UNKNOWN true.
                result.put(ConnectionType.UNKNOWN, DisplayFlags.box(this.isTrue(parentFlags) || this.isTrue(rootFlags)));
            }
        }
        else if (this.lookup.isResolvable()) {
            final StatusPresenter resolveContext;
            if ((resolveContext = this.rules.resolveContext(this.lookup)).getState().isActiveKind() && resolveContext.isEnabled()) {
                final ValueCell rangeCell;
                // A missing range cell means not ready, so the result is null rather than an empty
                // map.
                if ((rangeCell = this.ranges.create(this.context, this.lookup, publishContext)) == null) {
                    return null;
                }
                result.put(ConnectionType.UNKNOWN, rangeCell.getValue());
            }
        }
        return result;
    }
}
