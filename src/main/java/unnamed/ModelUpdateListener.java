package unnamed;

import wmt.common.components.DataSink;

/**
 * Class forwards batches of data to the model listeners.
 */
final class ModelUpdateListener implements DataSink
{
    /**
     * Each write replaces one part of the model and ends its loading (the request has answered);
     * flush marks it finished and then calls getConfig.
     */
    private RemoteFetch model;

    ModelUpdateListener(RemoteFetch model) {
        this.model = model;
    }

    /**
     * Replaces the content with this batch rather than appending to it.
     */
    public final void writeBytes(byte[] bytes) {
        model.content = bytes;
        model.loading = false;
        model.notifyModelChangeListeners();
    }

    public final void writeText(String string) {
        model.response = string;
        model.loading = false;
        model.notifyModelChangeListeners();
    }

    public final void flush() {
        model.complete = true;
        model.getConfig();
    }
}
