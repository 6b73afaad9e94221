/*
 * Drives a connection task through three statuses using the event codes passed to setPhase. Status
 * 0 is the start status. Status 1 follows the sending of a SET request for the connection object,
 * and status 2 follows the sending of the GET request. From status 0, event -3 sends the SET
 * request. Later events either move on to the GET request or return to status 0 by releasing,
 * cleaning up or reporting a connection failure. A request that cannot be sent starts a one-second
 * timer that calls back into this task.
 */
package unnamed;

import javax.swing.Timer;

import wmt.common.framework.ModelProvider;
import wmt.common.framework.TargetHost;
import syviza.definition.ProtocolDefinitions;

public final class ConnectionStateMachine extends BaseConnectionTask
{
  /**
   * Listener given to the SET request; the GET request in detach uses the connector listener
   * instead.
   */
  private ConnectionEventListener retryTimer = new ConnectionEventListener(this);
  private ConfigRefreshListener connector = new ConfigRefreshListener(this);

  public ConnectionStateMachine(String taskName, TargetHost host, ModelProvider card)
  {
    super(taskName, host, card);
    setStatus(0);
  }

  /**
   * An event that the current status does not handle leaves the status unchanged.
   */
  protected final void setPhase(int i)
  {
    switch (getStatus()) {
    case 0:
      switch (i) {
      // The status moves to 1 before the request is sent, so a send that throws leaves status 1 in
      // place while the retry timer runs.
      case -3:
        setStatus(1);
        Messages.SET_REQUEST_MESSAGE.format(new String[0]);

        // Mode 1 is set on the field only for the SET request; detach builds the same field
        // without it.
        AbstractValueField connectionObject = new AbstractValueField(SlotContext.primary, ProtocolDefinitions.CONNECTION_OBJECT, new ObjectIdentifier2(0));
        connectionObject.setMode(1);

        ConnectionContext message = new ConnectionContext(connectionObject);
        try {
          setSession(connect().request(retryTimer, this, message, LimitSpec.first(RequestKind.SET)));
        }
        catch (Exception exception) {
          Messages.SET_REQUEST_FAILED.format(new String[0]);
          scheduleRetry(0);
          return;
        }
        break;
      default:
        new StringBuffer().append(Messages.UNEXPECTED_EVENT.format(new String[0])).append(" ").append(i)
          .append(" in state -").append(getStatus()).toString();
        return;
      }
      break;
    case 1:
      switch (i) {
      // In status 1, -2 returns to status 0 and releases; -1 and 0 return to status 0 and report a
      // connection failure; 1 moves to status 2 and sends the GET request.
      case -2:
        setStatus(0);
        release();
        return;
      case -1:
      case 0:
        setStatus(0);
        closeSession();
        return;
      case 1:
        setStatus(2);
        detach();
        return;
      default:
        new StringBuffer().append(Messages.UNEXPECTED_EVENT.format(new String[0])).append(" ").append(i)
          .append(" in state -").append(getStatus()).toString();
        return;
      }
    case 2:
      switch (i) {
      case -2:
        setStatus(0);
        release();
        return;
      case -1:
      case 0:
      // In status 2, events -1, 0 and 2 resend the GET request without changing status, while 3
      // reports failure and 4 cleans up, and both of those return to status 0.
      case 2:
        Messages.REPEAT_REQUEST.format(new String[0]);
        detach();
        return;
      case 3:
        setStatus(0);
        closeSession();
        return;
      case 4:
        setStatus(0);
        cleanup();
        return;
      default:
        new StringBuffer().append(Messages.UNEXPECTED_EVENT.format(new String[0])).append(" ").append(i)
          .append(" in state -").append(getStatus()).toString();
        break;
      }
      break;
    default:
      break;
    }
  }

  private void closeSession()
  {
    failWith(Messages.CONNECTION_FAILURE.format(new String[0]));
  }

  /**
   * Sends a GET request for the connection object with the connector listener and keeps the
   * returned session; if sending throws, it schedules a retry.
   */
  private void detach()
  {
    Messages.GET_REQUEST_MESSAGE.format(new String[0]);
    AbstractValueField connectionObject = new AbstractValueField(SlotContext.primary, ProtocolDefinitions.CONNECTION_OBJECT, new ObjectIdentifier2(0));
    ConnectionContext message = new ConnectionContext(connectionObject);
    try {
      setSession(connect().request(connector, this, message, LimitSpec.first(RequestKind.GET)));
    }
    catch (Exception exception) {
      Messages.GET_REQUEST_FAILED.format(new String[0]);
      scheduleRetry(0);
    }
  }

  /**
   * A single-shot Swing timer fires once after 1000 ms and invokes IndexActionListener, built with
   * this task and index 0, on the event dispatch thread.
   */
  private void scheduleRetry(int i)
  {
    Timer timer = new Timer(1000, new IndexActionListener(this, 0));
    timer.setRepeats(false);
    timer.start();
  }
}
