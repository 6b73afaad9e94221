/*
 * Refresh action that calls commit on the owning panel's module window.
 */
package unnamed;

final class CommitAction implements Refreshable2 {
    private ModuleTablePanel owner;

    CommitAction(ModuleTablePanel owner) {
        this.owner = owner;
    }

    public void refresh() {
        owner.moduleWindow.commit();
    }
}
