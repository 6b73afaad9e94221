package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusRefreshListener extends FocusAdapter {
    private TableSelectionDialog owner;
    FocusRefreshListener(TableSelectionDialog owner) {
        this.owner = owner;
    }
    /**
     * When focus is obtained select the name text.
     * {@inheritDoc}
     */
    public void focusGained(final FocusEvent e) {
        // Selects the existing text on focus, so that typing replaces it.
        this.owner.selectNameText();
    }}
