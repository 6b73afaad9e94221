package portal.publishers;

import java.util.ArrayList;
import java.util.List;

import unnamed.Refreshable2;
import unnamed.Refreshable3;

/**
 * The listeners of a published value and the presenter that loads it: the presenter is enabled
 * while there is at least one listener, and every listener, then the callback, is told of a
 * change.
 */
final class ListenerHolder implements Refreshable2 {
    private final Refreshable3 host;
    private final List listeners = new ArrayList();
    private Refreshable2 callback;

    ListenerHolder(Refreshable3 host) {
        this.host = host;
    }

    public final Refreshable3 getHost() {
        return host;
    }

    public final void addListener(Refreshable2 listener) {
        listeners.add(listener);
        if (listeners.size() == 1) {
            host.setVisibleState(true);
        }
    }

    public final void removeListener(Refreshable2 listener) {
        // The presenter is switched off only when the last listener leaves.
        if (listeners.remove(listener) && listeners.isEmpty()) {
            host.setVisibleState(false);
        }
    }

    public final void setCallback(Refreshable2 callback) {
        this.callback = callback;
    }

    public final boolean hasListeners() {
        return !listeners.isEmpty();
    }

    /**
     * Tells a copy of the listeners, so a listener may leave while it is told.
     */
    public final void refresh() {
        Refreshable2[] current = (Refreshable2[]) listeners.toArray(new Refreshable2[0]);
        for (int i = 0; i < current.length; i++) {
            current[i].refresh();
        }
        if (callback != null) {
            callback.refresh();
        }
    }
}
