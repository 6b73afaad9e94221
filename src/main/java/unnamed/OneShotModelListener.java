package unnamed;

import wmt.common.framework.AttributeEvent;
import wmt.common.framework.ModelChangeListener;
import wmt.common.framework.ModelChangeNotifier;

/**
 * Listens to a model until a change finds it ready, then stops listening and fires once.
 */
abstract class OneShotModelListener implements ModelChangeListener
{
    private final ModelChangeNotifier model;

    private boolean fired = false;

    /**
     * Registers with the model at once; the first change after this is the first check.
     */
    protected OneShotModelListener(ModelChangeNotifier model)
    {
        this.model = model;
        model.addModelChangeListener(this);
    }

    /**
     * Changes after the firing one are ignored, even when they arrive before the removal takes
     * effect.
     */
    public final void modelChanged(AttributeEvent event)
    {
        if (!this.fired && isReady())
        {
            this.fired = true;
            this.model.removeModelChangeListener(this);
            fire();
        }
    }

    /**
     * Stops listening without firing; a listener already fired stays fired.
     */
    final void detach()
    {
        if (!this.fired)
        {
            this.fired = true;
            this.model.removeModelChangeListener(this);
        }
    }

    protected abstract boolean isReady();

    protected abstract void fire();
}
