package portal.ui.widgets;

import portal.publishers.ValueCell;

/**
 * A live value field; the live data label under the name its callers use.
 */
public final class BoundValueField extends LiveDataLabel {
    public BoundValueField() {
        super();
    }

    public final void bind(ValueCell source) {
        bindSources(source, null, null);
    }
}
