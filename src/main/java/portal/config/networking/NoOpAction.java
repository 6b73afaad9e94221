/*
 * A refresh callback that does nothing; its constructor ignores the panel passed in.
 */
package portal.config.networking;

import unnamed.Refreshable2;

final class NoOpAction implements Refreshable2
{
    NoOpAction(final NetworkConfigPanel networkConfigPanel) {
    }

    @Override
    public final void refresh() {
    }
}
