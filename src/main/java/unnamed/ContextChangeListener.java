/*
 * Calls the owner's contextChanged only when the selection has a value that differs from the last
 * one seen, so repeated refreshes with an unchanged context do nothing.
 */
package unnamed;

final class ContextChangeListener implements Refreshable2
{
    private ContextBinding lastContext;
    private SwitchablePanel owner;
    
    ContextChangeListener(final SwitchablePanel owner) {
        super();
        this.owner = owner;
    }
    
    public final void refresh() {
        if (this.owner.selection.hasValue() && !Checks.equalsNullSafe(this.owner.selection.getValue(), this.lastContext)) {
            // Stored before the callback, so a refresh with the same value triggered from inside
            // contextChanged is ignored.
            this.lastContext = (ContextBinding)this.owner.selection.getValue();
            SwitchablePanel.contextChanged(this.owner);
        }
    }
}
