package unnamed;

/**
 * Forwards a refresh to the model: its change publisher fires (fireChanged).
 */
final class ReloadListener2 implements Refreshable2
{
    private ConfigurationModel model;

    ReloadListener2(ConfigurationModel model) {
        this.model = model;
    }

    public final void refresh() {
        model.fireChanged();
    }
}
