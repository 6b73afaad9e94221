/*
 * Refresh action that enables an item's view only while the selection panel reports it as
 * selectable.
 */
package unnamed;

final class EnableAction implements Refreshable2 {
    private PanelController item;
    private SelectionPanel owner;

    EnableAction(SelectionPanel owner, PanelController item) {
        this.owner = owner;
        this.item = item;
    }

    public void refresh() {
        boolean cFlag = owner.isSelectable(item);
        item.getView().setEnabled(cFlag);
        // The selection is refreshed after the view's enabled state has changed.
        owner.refreshSelection();
    }
    
}
