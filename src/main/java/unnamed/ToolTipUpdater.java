package unnamed;

import portal.publishers.MessageBundle;
import portal.publishers.ValueCell;

/**
 * Shows the circuit panel's error label while the name, its validity or the progress cell
 * reports an error, with the messages as the label's tooltip; otherwise the label goes back to
 * its defaults.
 */
final class ToolTipUpdater implements Refreshable2 {
    private final CircuitConfigPanel owner;
    private final ValueCell name;
    private final ValueCell valid;
    private final ValueCell progress;

    ToolTipUpdater(CircuitConfigPanel owner, ValueCell name, ValueCell valid, ValueCell progress) {
        this.owner = owner;
        this.name = name;
        this.valid = valid;
        this.progress = progress;
    }

    public final void refresh() {
        MessageBundle status = this.name.getStatus().merge(this.valid.getStatus()).merge(this.progress.getStatus());
        if (status.isError()) {
            this.owner.view.setComponentEnabled(this.owner.errorLabel, true);
            this.owner.errorLabel.setToolTipText(status.getMessages());
        } else {
            this.owner.reset();
        }
    }
}
