/*
 * Supplies the views and the toggle control for a port bank. The first view is a ConnectorPanel on
 * the graph, and no second view is given. The control is a toggle button bound to publishers built
 * from the graph's label and status and from the bank's first four primary ports.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.OperationNode;
import portal.publishers.ValueCell;
import portal.ui.widgets.ComponentGroupBinder;
import portal.ui.widgets.NumberFieldCodec;
import portal.ui.widgets.ToggleButtonWidget;

final class WidgetProvider implements AlfPresenter {
    final PortBank owner;

    WidgetProvider(PortBank fb) {
        this.owner = fb;
    }

    public final ConnectorPanel createFirstView(PublisherGraph f) {
        return new ConnectorPanel(f);
    }

    public final ConnectorPanel createSecondView(PublisherGraph f) {
        return null;
    }

    public final ToggleButtonWidget createControl(PublisherGraph f) {
        ToggleButtonWidget labeledToggle = new ToggleButtonWidget();
        List value = new ArrayList();
        for (int i = 0; i < owner.getPrimaryCount(); ++i) {
            value.add(owner.getPrimaryPort(i).isEnabled());
        }

        // Reads the value sources of primary ports 0 to 3, so the bank must have at least four
        // primary ports.
        OperationNode x = new OperationNode(
            new ConditionOperation(this, f), f.getLabelSource(),
            owner.getPrimaryPort(0).getValueSource(),
            owner.getPrimaryPort(1).getValueSource(),
            owner.getPrimaryPort(2).getValueSource(),
            owner.getPrimaryPort(3).getValueSource());
        // Combines the graph status with the first node's result; this node becomes the toggle's
        // state publisher.
        OperationNode x1 = new OperationNode(new AndOperation(this, f, x), f.getStatus(), x);
        ValueCell labelText = OptionalText.prefixed(
            FirstElement.of(f.getStatus(), NegationOperator.negate(f.getLabelSource())),
            Strings.Zc.a(new String[0]));
        // The label source, the combined state and the label text are bound together, and the
        // bank's counter becomes the toggle's source.
        labeledToggle.bindValues(f.getLabelSource(), x1, labelText);
        labeledToggle.bindSource(owner.getCounterC());
        ValueCell baseValue = owner.getBaseValue();
        // Ties the base value to the toggle's component, with EnabledUpdater reacting for this
        // toggle.
        NumberFieldCodec sourceAdapter = new NumberFieldCodec(baseValue, labeledToggle.getComponent(), new EnabledUpdater(this, labeledToggle, baseValue));
        ComponentGroupBinder groupStateHandler = new ComponentGroupBinder(f.getDirty(), labeledToggle.getComponent());
        return labeledToggle;
    }

    public final boolean isReady() {
        return true;
    }
}
