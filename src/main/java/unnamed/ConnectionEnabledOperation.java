/*
 * Yields a boxed display flag that is true only while the owner's source stream value is true and
 * the owner is not enabled.
 */
package unnamed;

import portal.publishers.Operation2;

final class ConnectionEnabledOperation implements Operation2
{
    private ModuleTablePanel owner;

    ConnectionEnabledOperation(final ModuleTablePanel moduleGraphicsPanel)
    {
        owner = moduleGraphicsPanel;
    }

    public final Object operate()
    {
        return DisplayFlags.box((boolean)owner.sourceStream.getValue() && !owner.isEnabled());
    }
}
