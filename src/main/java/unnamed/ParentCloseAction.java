/*
 * On each action, refreshes the state of the ValidatedField it was created for.
 */
package unnamed;

final class ParentCloseAction implements ActionEventListener {
    ParentCloseAction(final ValidatedField parent) {
        this.parent = parent;
    }
    
    public void onAction() {
        ValidatedField.refreshState(this.parent);
    }
    
    private ValidatedField parent;
}
