/*
 * Adapts a ProtectedChannel to ValueWidget: each getComponent call has the factory's creator build
 * a widget for the channel and returns that widget's label component or its main component,
 * depending on the factory's flag.
 */
package portal.config.ethernet.erps;

import javax.swing.JComponent;

import portal.diagnostics.ethernet.ValueWidget;
import unnamed.ProtectedChannel;

final class DelegatingComponentSource implements ValueWidget
{
    private ProtectedChannel model;

    private PortListModel factory;

    DelegatingComponentSource(PortListModel _factory, ProtectedChannel _model)
    {
        factory = _factory;
        model = _model;
    }

    public final JComponent getComponent()
    {
        // flag set returns the created widget's label component in the main slot; flag clear
        // returns its main component.
        return factory.flag ? ((ValueWidget) factory.creator.create(model)).getLabelComponent() : ((ValueWidget) factory.creator.create(model))
                .getComponent();
    }

    public final JComponent getLabelComponent()
    {
        // No separate label is offered; callers get null here.
        return null;
    }

    /**
     * Selection state is ignored.
     */
    public final void setSelected(boolean b) {}
}
