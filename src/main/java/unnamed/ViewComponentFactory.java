package unnamed;

import wmt.common.framework.Locatable;
import wmt.common.framework.LogicalComponent2;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.NamedModel;
import wmt.common.framework.ServiceManager;
import wmt.common.framework.TargetHost;

/**
 * Builds a DiagnosticPanel for the diagnostic view type and
 * leaves every other view type to {@link #createAxisFor}.
 */
public final class ViewComponentFactory extends ForwardingRowBuilder {

    /**
     * All arguments are passed to the superclass unchanged.
     */
    public ViewComponentFactory(ModelSource source, StateInfo state, TargetHost new_host, Locatable group, LogicalComponent2 locator, ServiceManager focus) {

        super(source, state, new_host, group, locator, focus);

    }

    /**
     * Creates a DiagnosticPanel for the diagnostic view type;
     * any other type goes to <tt>createAxisFor()</tt>.
     */
    protected final NamedModel buildModel(ViewModelType panelType, NamedHandler axisField) {
        NamedModel new_model;

        if (panelType == ViewModelType.diagnosticViewModel) {
            NamedHandler view_handler = axisField;
            new_model = new DiagnosticPanel(view_handler, getHost().getIpAddress().toString(), createContext());
        } else {
            new_model = createAxisFor(panelType, axisField);
        }

        return new_model;

    }
}
