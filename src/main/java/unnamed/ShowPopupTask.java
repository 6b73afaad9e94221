package unnamed;

final class ShowPopupTask implements Runnable {
    private PopupListPanel owner;

    ShowPopupTask(PopupListPanel owner) {
        this.owner = owner;
    }

    public final void run() {
        if (owner.popup != null) {
            // Need to have the window visible before setting the location
            owner.popup.setVisible(true);
            PopupListPanel.placePopup(owner, owner.popup);
        }
    }
}
