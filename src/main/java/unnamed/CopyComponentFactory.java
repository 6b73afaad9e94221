/*
 * Supplies a new BasicValueListener on every call; the owner passed to the constructor is not
 * kept.
 */
package unnamed;

final class CopyComponentFactory implements ComponentSupplier
{
    CopyComponentFactory(final SensorViewFactory owner)
    {
    }

    public final wmt.common.components.ValueListener getComponent()
    {
        return new wmt.common.components.BasicValueListener();
    }
}
