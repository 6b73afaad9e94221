/*
 * Creates a fresh StatusAction bound to the given scope on each call to create; nothing is cached
 * or shared between calls.
 */
package unnamed;

import portal.publishers.OperandRunnable;
import portal.publishers.ValueFactory;

/**
 * A factory for new StatusAction instances.
 */

public final class ViewFactory2 implements ValueFactory {

    @Override
    public final OperandRunnable create( final Scope session )
    {
        return new StatusAction(session);
    }

}
