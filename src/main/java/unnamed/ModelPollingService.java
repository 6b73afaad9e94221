/*
 * Watches a group of Stateful models and decides when a service is ready or has failed.
 * refreshState runs each check: if every model is valid it stops the poll timer and signals
 * readiness. If some models report messages, it either restarts a 10-second poll while the
 * availability checker is still checking, or builds a failure message. The two change handlers are
 * wrapped through PublisherTransactionManager in the constructor, and the primary one is
 * unsubscribed from every model on cancel.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.Timer;

import portal.publishers.MessageBundle;
import portal.publishers.Stateful;
import wmt.common.framework.AbstractModel;
import wmt.common.framework.AvailabilityComponent;
import wmt.common.framework.NamedHandler;
import wmt.common.gui.utilities.ComponentUtils;

public class ModelPollingService extends AbstractModel {

  Collection models = new ArrayList();
  private final AvailabilityComponent checker;
  /**
   * The Timer delay is in milliseconds, so polling waits 10 seconds; the timer is started only
   * from refreshState.
   */
  private final Timer pollTimer = new Timer(10000, new PollTimeoutListener(this));
  final Refreshable2 primaryHandler;
  boolean finished;
  Refreshable2 secondaryHandler;
  
  public ModelPollingService(NamedHandler handler, AvailabilityComponent checkingComp) {
    super(handler);
    PublisherTransactionManager.current();
    this.primaryHandler = PublisherTransactionManager.wrapChange(new ActionWrapper(this));
    this.finished = false;
    PublisherTransactionManager.current();
    this.secondaryHandler = PublisherTransactionManager.wrapChange(new SecondaryChangeAction(this));
    this.checker = checkingComp;
  }

  public final void addModels(Stateful... modelsToAdd) {
    for (int i = 0; i < modelsToAdd.length; i++) {
      this.models.add( modelsToAdd[i] );
    }
  }

  protected void refreshState() {
    // While finished is true, refreshState does nothing.
    if (this.finished) {
      return;
    }

    boolean allHealthy = TableCell.allValidIn(this.models);
    if (allHealthy) {
      onServiceStarted();
      this.pollTimer.stop();
      // Listening and onServiceReady happen only when the service is not yet ready; later valid
      // refreshes only stop the timer and notify listeners.
      if (! isServiceReady()) {
        startListeningToMonitoredModels();
        onServiceReady();
      }
      notifyModelChangeListeners();
    }
    else if (TableCell.combine(this.models).hasEntries()) {
      this.pollTimer.stop();
      if (! isServiceReady()) {
        // keep polling while the component is still being checked
        if (this.checker != null && this.checker.isComponentChecking()) {
          this.pollTimer.start();
        }
        else {
          reportFailure();
        }
      }
    }
  }

  protected void onServiceStarted()
  {
  }

  private void reportFailure()
  {
    MessageBundle messageInfo = TableCell.combine(this.models);
    StringBuffer buffer = new StringBuffer();
    // The message is the SERVICE_FAILED text, a space, and then the combined model messages. It is
    // passed as the first element of a two-element array whose second element is empty.
    buffer.append(Strings.SERVICE_FAILED.text(new String[0])).append(" ");
    buffer.append(messageInfo.getMessages());
    onServiceFailed(new String[] {buffer.toString(), ""});
  }

  public final boolean isModelValid() {
    // The child models are checked first, so the base validity check runs only when all of them
    // are valid.
    boolean validChildren = TableCell.allValidIn(this.models);
    if (validChildren) {
      return super.isModelValid();
    }
    return false;
  }

  protected final void onPrepareService() {
    PrepareServiceRunnable prepareServiceRunnable =
        new PrepareServiceRunnable(this);
    ComponentUtils.invokeSafely(prepareServiceRunnable);
  }

  protected final void onCancelService() {
    // Detaches the primary handler from each model before the base class cancels the service.
    for (Object model : this.models) {
      ((Stateful) model).unsubscribe(this.primaryHandler);
    }
    super.onCancelService();
  }

  public final Collection getModels() {
    // Returns a new ArrayList, so callers who change it do not change the monitored set.
    return new ArrayList( this.models );
  }

  /**
   * Gives other classes in the package a way to call the private failure report.
   */
  static void notifyFailure(ModelPollingService service) {
    service.reportFailure();
  }
}
