/*
 * Supplies a new BasicValueListener on every call; the owner passed to the constructor is not
 * kept.
 */
package unnamed;

final class StandardComponentFactory implements ComponentSupplier
{
    StandardComponentFactory(final SensorViewFactory owner)
    {
    }

    public final wmt.common.components.ValueListener getComponent()
    {
        return new wmt.common.components.BasicValueListener();
    }
}
