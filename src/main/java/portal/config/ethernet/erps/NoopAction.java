/*
 * Refresh step that does nothing; the TableBinding passed to the constructor is not kept.
 */
package portal.config.ethernet.erps;

import unnamed.Refreshable2;

final class NoopAction implements Refreshable2
{
    NoopAction(TableBinding _outerBinding) {}

    public final void refresh() {}
}
