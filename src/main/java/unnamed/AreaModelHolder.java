/*
 * Holds the named models of one task owned by a RuleSet, listens to their changes and tracks one
 * pass through a ProgressTracker. attachModels must run before stop or dispose, because dispose
 * walks the model array that attachModels stores. dispose removes all of that wiring and takes the
 * holder out of its owner's tasks. It also runs straight after attaching when the owner does not
 * allow this holder.
 */
package unnamed;

import wmt.common.framework.ModelChangeListener;
import wmt.common.framework.NamedModel;
import wmt.common.framework.ProgressTracker;
import wmt.common.framework.ServiceRequestRegistry;
import wmt.common.framework.TrackerListener;

final class AreaModelHolder
{
  private final RuleSet owner;
  private NamedModel[] models;
  private final ServiceRequestRegistry changeHandler = new ServiceRequestRegistry(this);
  final ProgressTracker tracker = new ProgressTracker();
  private final ModelChangeListener modelListener;
  boolean initialized = false;
  private boolean disposed = false;

  public AreaModelHolder(RuleSet ruleSet, ModelChangeListener listener)
  {
    Checks.requireNonNull(new Object[] { ruleSet, listener });

    owner = ruleSet;
    modelListener = listener;
  }

  /**
   * The tracker is reset before the completion listener is added. Then one pass listener is
   * created and the tracker is marked complete, and only after that does the registry receive the
   * models with that listener.
   */
  public final void attachModels(NamedModel[] namedModels, MessageHandler msghandler)
  {
    models = namedModels;

    for (int i = 0; i < namedModels.length; i++) {
      namedModels[i].addModelChangeListener(modelListener);
    }
    tracker.resetState();
    tracker.addListener(new TrackerCompletionListener(this, msghandler));

    TrackerListener passListener = tracker.newTracker();
    tracker.complete();
    changeHandler.register(namedModels, new TrackerListener[] { passListener });

    // If the owner's isAllowed returns false, the wiring just made is torn down at once.
    if (needsInit()) {
      dispose();
    }
  }

  public final void stop() {
    dispose(); } 
  public final boolean isDisposed() { return disposed; } 
  public final boolean isInitialized() { return initialized; } 
  final boolean needsInit() {
    return !owner.isAllowed(this);
  }

  /**
   * Removes the shared model listener from each stored model, drops the tracker listeners and the
   * registry entries, then marks the holder disposed and removes it from the owner. It needs
   * attachModels to have set the models first.
   */
  final void dispose()
  {
    for (int i = 0; i < models.length; i++) {
      models[i].removeModelChangeListener(modelListener);
    }
    tracker.removeAllListeners();
    changeHandler.deregisterAll();
    disposed = true;
    owner.removeTask(this);
  }
}
