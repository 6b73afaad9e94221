package unnamed;

import wmt.common.framework.ContextId;
import wmt.common.framework.LogicalComponent2;
import wmt.common.framework.TerminalServicesListenable;
import wmt.common.framework.TrackerListener;

/**
 * Gives access to the host's models: lookup, subscription, writing and
 * cancelling of pending changes.
 */
public interface ActionCallbacks extends TerminalServicesListenable
{

  /**
   * Looks up models that are already loaded.
   *
   * @param mids Unique model identifiers of the requested models.
   * @param logicalComponent Component the models belong to.
   * @return ModelRegistry with the loaded models among those requested.
   */
  ModelRegistry getModels(final ModelIdentifier[] mids, LogicalComponent2 logicalComponent);


  /**
   * Find the logical component indexed by a given context ID.
   */
  LogicalComponent2 getLogicalComponent(ContextId uid);


  /**
   * Subscribes to models so that their changes are tracked.
   *
   * @param loaderId Identity which is requesting subscription.
   * @param loadedModels Models to subscribe to.
   * @param listeners Listeners to attach to the models.
   */
  void subscribeModels(final Object loaderId, final ModelRegistry loadedModels, TrackerListener[] listeners);


  /**
   * Stops tracking changes on the models subscribed by the given component.
   *
   * @param responsibleComponent Identity which requested the subscription.
   */
  void unsubscribeModels(Object responsibleComponent);


  /**
   * @return true if there is at least one writable model whose changes are
   * not committed.
   */
  boolean isModelWriteRequired();

  
  /**
   * @return true if the writable models are in a valid state.
   */
  boolean isValid();

  
  /**
   * Commits pending changes of the writable models.
   * @param callback this is a callback to notify about write state.
   */
  void writeAllModelChanges(TrackerListener callback);


  /**
   * Tells any service repository that services are no longer desired.
   */
  void unloadAllModels();


  /**
   * Cancel any pending writes.
   */
  void cancelWrite();


  /**
   * Gets the publisher source.
   */
  PublisherDatabase getPublisherSource();

  /**
   * Get profile handler.
   */
  ProfileHandler getCorrectionMangager();


  /**
   * True if services are available.
   */
  boolean isServicesAvailable();

} // ActionCallbacks
