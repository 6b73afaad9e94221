package unnamed;

final class ContextChangeListener implements Refreshable2
{
    private ContextBinding lastContext;
    private SwitchablePanel owner;
    
    ContextChangeListener(final SwitchablePanel owner) {
        super();
        this.owner = owner;
    }
    
    /**
     * Fires contextChanged only when a value is present and it differs from the last one seen, so
     * repeated equal values are ignored.
     */
    public final void refresh() {
        if (this.owner.selectionSource.hasValue() && !Checks.equalsNullSafe(this.owner.selectionSource.getValue(), this.lastContext)) {
            this.lastContext = (ContextBinding)this.owner.selectionSource.getValue();
            SwitchablePanel.contextChanged(this.owner);
        }
    }
}
