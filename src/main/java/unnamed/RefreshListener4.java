/*
 * Forwards every model change event to the owning ModelValidityPublisher's refresh, whatever
 * attribute changed.
 */
package unnamed;

import wmt.common.framework.AttributeEvent;
import wmt.common.framework.ModelChangeListener;

final class RefreshListener4 implements ModelChangeListener
{
    private ModelValidityPublisher owner;
    
    RefreshListener4(final ModelValidityPublisher owner) {
        this.owner = owner;
    }
    
    @Override
    public final void modelChanged(final AttributeEvent attributeEvent) {
        this.owner.refresh();
    }
}
