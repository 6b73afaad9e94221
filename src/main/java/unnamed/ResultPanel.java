/*
 * Shows a descriptor-built view inside a toggle group, with a placeholder label visible whenever
 * the group is hidden. unsubscribe records the model registry and dispatches it; onActivate then
 * builds a fresh view from that model, binds it with no event and places it, while onDeactivate
 * drops it. Item change events reach the view only while one exists.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JLabel;

import wmt.common.framework.AttributeEvent;
import wmt.common.framework.ModelChangeNotifier;
import wmt.common.gui.views.ToggleGroupPanel;

public final class ResultPanel extends ConfigurablePanel {
    private final PanelDescriptor descriptor;
    private ViewComponent viewComponent;
    private ModelRegistry model;
    private ToggleGroupPanel toggleGroup;
    private JLabel placeholder;

    public ResultPanel(PanelDescriptor panelDescriptor) {
        toggleGroup = new ToggleGroupPanel(new BorderLayout());
        placeholder = new JLabel(Strings.PLACEHOLDER_LABEL.format((new String[] {})));

        descriptor = panelDescriptor;
        setLayout(new BorderLayout());
        add(placeholder, BorderLayout.NORTH);
        add(toggleGroup, BorderLayout.CENTER);
    }

    protected final ModelIdentifier[] createComponents() {
        return descriptor.getRequiredTypes();
    }

    public final void unsubscribe(ModelRegistry model) {
        this.model = model;

        dispatchEvent(model);
    }

    protected final void onActivate() {
        // Clears any earlier view so that repeated activation does not stack components.
        toggleGroup.removeAll();

        // Uses the model stored by unsubscribe, so that call must come first or createPanel is
        // given null.
        viewComponent = descriptor.createPanel(model);

        viewComponent.bind(null);

        toggleGroup.add(viewComponent.getComponent(), BorderLayout.CENTER);
        toggleGroup.validate();
    }

    protected final void onDeactivate() {
        toggleGroup.removeAll();
        viewComponent = null;
    }

    public final void onItemChanged(ModelChangeNotifier notifier, AttributeEvent event) {
        if (viewComponent != null) {
            viewComponent.bind(event);
        }
    }

    protected final void onStateChanged(boolean visible) {
        toggleGroup.setVisible(visible);
        placeholder.setVisible(!visible);
    }
}
