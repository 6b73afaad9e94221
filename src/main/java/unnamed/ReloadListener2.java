package unnamed;

/**
 * Forwards a refresh to the model's tracker.
 */
final class ReloadListener2 implements Refreshable2
{
    private ConfigurationModel model;

    ReloadListener2(ConfigurationModel model) {
        this.model = model;
    }

    public final void refresh() {
        model.tracker.update();
    }
}
