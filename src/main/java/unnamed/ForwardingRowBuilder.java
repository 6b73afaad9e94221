package unnamed;

import wmt.common.framework.LogicalComponent2;
import wmt.common.framework.Locatable;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.NamedModel;
import wmt.common.framework.ServiceManager;
import wmt.common.framework.TargetHost;

/**
 * Answer handler that builds its axis models from the view-model type alone.
 */
public class ForwardingRowBuilder extends AbstractAnswerHandler {

    /**
     * @param modelSource the source table model
     * @param source the source
     * @param component the target host
     * @param location the location
     * @param component2 the logical component
     * @param serviceManager the service manager
     */
    public ForwardingRowBuilder(ModelSource modelSource, StateInfo source,
                         TargetHost component, Locatable location,
        LogicalComponent2 component2, ServiceManager serviceManager) {
        super(modelSource, source, component,
                location, component2, serviceManager);
    }

    /**
     * returns the model for the view-model axis; namedHandler is not used.
     */
    protected final NamedModel createAxisFor(ViewModelType viewModel,
                               NamedHandler namedHandler) {
        // The axis model depends on the view-model type only; buildModel does the same, so both
        // give the same result for one type.
        return resolveWindow(viewModel);
    }

    /**
     * subclass override to return a model for this axis.
     * @param axis the grid type that describes this axis
     * @param tree axis contents as a tree.
     * @return a new table model representing the axis.
     */
    protected NamedModel buildModel(ViewModelType axis, NamedHandler tree) {
        // Subclasses may override this, but createAxisFor is final and never calls it.
        return resolveWindow(axis);
    }
}
