/*
 * Object filter that accepts an ad tree when the tree's ad, or any ad beneath it, is in the held
 * set; equality and hashing compare that field reflectively. A static helper builds a scalar
 * operation node from a scope.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

import portal.publishers.ValueCell;

public final class ConnectableFilter6 implements ObjectFilter, Expression2
{
    public final Set _connectableContext;
    
    public ConnectableFilter6(final Set set) {
        this._connectableContext = set;
    }
    
    @Override
    public final boolean equals(final Object o) {
        return ReflectionUtils.reflectionEquals(this, o);
    }
    
    @Override
    public final int hashCode() {
        return ReflectionUtils.reflectionHashCode(this);
    }
    
    /**
     * Transforms the scope's primary cell with an applicability filter, builds a cell flagged with
     * the boolean, and feeds both plus the collection to a key-set collector.
     */
    public static ValueCell createScalar(final Scope scope, final Collection collection, final boolean flag) {
        final ValueCell primary = PublisherUtil.lookupPrimary(scope);
        final ValueCell transform = CollectionUtils.transformWith(primary, new ApplicabilityFilter3(flag));
        final ValueCell buildFlagged = PublisherUtil.buildFlagged(scope, DisplayFlags.box(flag));
        return new portal.publishers.OperationNode(new KeySetCollector(collection, buildFlagged, transform), transform, buildFlagged);
    }
    
    /**
     * Depth-first search that stops at the first match, so a match at the root never visits
     * children; a leaf without a match gives false.
     */
    public final boolean applies(final AdTree tree) {
        if (this._connectableContext.contains(tree.getAd())) {
            return true;
        }
        for (final AdTree child : tree.getChildren()) {
            if (this.applies(child)) {
                return true;
            }
        }
        return false;
    }
    
    public final boolean applies(final Object o) {
        return this.applies((AdTree)o);
    }
}
