package unnamed;

import javax.swing.JFrame;

import portal.publishers.CompositePublisher2;
import portal.publishers.Subscribable;

/**
 * The settings set chosen for the performance views of one component variant. It starts with the
 * variant's first saved set (or its built-in set), is reloaded from the stored preferences on
 * refresh, and is changed through the settings selection dialog; listeners are told of each change.
 */
public final class SelectionStore implements Subscribable {
    private final ComponentVariant variant;
    private final PreferencesStore store;
    private final CompositePublisher2 current;

    public SelectionStore(ComponentVariant variant) {
        this.variant = variant;
        this.store = new PreferencesStore(wmt.common.app.AppPrefs.getEngineNode(), SettingsSource.fallback);
        this.current = new CompositePublisher2(this.store.load(variant, this.store.getDefaultName(variant)));
    }

    /** The chosen settings set. */
    public final SettingsSource getSource() {
        return (SettingsSource) this.current.peekValue();
    }

    /**
     * Reads the chosen set again from the stored preferences, so changes saved elsewhere show.
     */
    public final void refresh() {
        this.store.sync();
        this.current.setValue(this.store.load(this.variant, getSource().getName()));
    }

    /**
     * Shows the settings selection dialog over the frame and keeps the set chosen there; a
     * cancelled dialog keeps the current set.
     */
    public final void openDialog(JFrame frame) {
        this.current.setValue(TableSelectionDialog.choose(frame, this.variant.getType(), getSource()));
    }

    public final void subscribe(Refreshable2 refresher) {
        this.current.subscribe(refresher);
    }

    public final void unsubscribe(Refreshable2 refresher) {
        this.current.unsubscribe(refresher);
    }

    public final boolean isReady() {
        return this.current.isReady();
    }
}
