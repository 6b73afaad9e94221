/*
 * Supplies a new AlternateValueListener on every call; the owner passed to the constructor is not
 * kept.
 */
package unnamed;

final class AltComponentFactory implements ComponentSupplier
{
    AltComponentFactory(final SensorViewFactory owner)
    {
    }

    public final wmt.common.components.ValueListener getComponent()
    {
        return new wmt.common.components.AlternateValueListener();
    }
}
