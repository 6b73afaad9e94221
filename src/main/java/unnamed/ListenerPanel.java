/*
 * A plain JPanel that meets the Publisher interface with empty methods, so subscribing, stopping
 * or closing it has no effect.
 */
package unnamed;

import javax.swing.JPanel;

public final class ListenerPanel extends JPanel implements Publisher {
    public final void subscribe(ListenerForwarder listener) {
    }

    public final void unsubscribe(ModelRegistry listener) {
    }

    public final void start2() {
    }

    public final void stop() {
    }

    public final void close() {
    }
}
