package unnamed;

import java.awt.Component;

import portal.help.HelpTopic;
import wmt.common.framework.ContextId;
import wmt.common.framework.LogicalComponent2;

/**
 * Action command that prefers the controller's current
 * component type over the command's own scope when
 * building its request filter.
 */
public final class ComponentScreen extends MultiActionCommand {

    final FlagHolder parentScreen;
    private boolean stayOpen;
    private ComponentPanelController host;

    /**
     * Sole constructor for ComponentScreen, maintaining a pointer
     * to the containing host.
     */
    public ComponentScreen(ComponentPanelController _host, Component source, EmptyBase pair, ActionCallbacks flags,
            Publisher mutexRule[], boolean block, FlagHolder entryForm,
            HelpTopic help, ConfigMode... controllerMode) {

        super("ComponentScreen[" + source.getClass().getName() + "]", ViewLabel.menuLabel29, source, pair, flags, mutexRule, help, controllerMode);

        host = _host;
        stayOpen = block;
        parentScreen = entryForm;
    }

    /**
     * Uses the logical component of the controller's current type
     * when the controller can resolve it; otherwise the superclass
     * result, or the IDU component when that is null.
     */
    protected final LogicalComponent2 createRequestFilter() {

        // The current type is used only when the controller can resolve it.
        if (host.currentType != null && ComponentPanelController.hasHandlerFor(host, host.currentType)) {
            return host.host.getLogicalComponent(host.currentType.getContextId());
        } // otherwise fall back to the IDU component
        else {
            LogicalComponent2 cif = super.createRequestFilter();
            // Falls back to the IDU component only when the superclass returns null.
            return (cif != null
                    ? cif
                    : (host.host.getLogicalComponent(ContextId.IDU)));
        }
    }
}
