/*
 * Refresh action that shows an item's view only while the panel accepts it as a valid selection,
 * then refreshes the selection.
 */
package unnamed;

final class VisibilityAction implements Refreshable2 {
    private PanelController item;
    private SelectionPanel owner;

    VisibilityAction(SelectionPanel owner, PanelController item) {
        this.owner = owner;
        this.item = item;
    }

    public void refresh() {
        boolean isValid = owner.isValidSelection(item);
        item.getView().setVisible(isValid);
        owner.refreshSelection();
    }
    
}
