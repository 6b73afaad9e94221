package unnamed;

import wmt.common.framework.AbstractModel;
import wmt.common.framework.TargetSubscriber;

/**
 * Tells the listeners of a model that it changed whenever the target address it follows changes.
 */
final class ModelChangeNotifier implements TargetSubscriber
{
    private final AbstractModel model;

    ModelChangeNotifier(AbstractModel model)
    {
        this.model = model;
    }

    public final void notifyTarget()
    {
        model.notifyModelChangeListeners();
    }
}
