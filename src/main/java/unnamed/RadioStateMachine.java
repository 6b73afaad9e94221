/*
 * Drives a connection task through statuses 0 to 5, starting at 5, by reacting to integer events
 * in setPhase. Each forward step sets the new status and then opens a request session that reports
 * to its own listener. These are a SET of the connect and poll objects when leaving 5, a GET of
 * the poll object on entering 1, a SET of the commit object on entering 2, and GETs of the commit
 * and recovery objects on entering 3 and 4. Failed requests and retry events reschedule work on a
 * one-second Swing timer. Event -2 in states 0 to 4 calls release and returns to 5.
 */
package unnamed;

import java.awt.event.ActionListener;

import javax.swing.Timer;

import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ModelProvider;
import wmt.common.framework.TargetHost;
import syviza.definition.ObjectDefinitions;
import syviza.definition.ValueRegistry;

public final class RadioStateMachine extends BaseConnectionTask {
   /**
    * Listener for the session opened when leaving state 5; each listener field here is passed to
    * exactly one request.
    */
   private ConnectionEventHandler connectionEvents;
   private PollConfigListener pollConfig;
   private AcknowledgeListener acknowledge;
   private ConfigPollListener configPoll;
   private ConfigStatusListener handler;

   public RadioStateMachine(String name, TargetHost host, ModelProvider provider) {
      super(name, host, provider);
      this.connectionEvents = new ConnectionEventHandler(this);
      this.pollConfig = new PollConfigListener(this);
      this.acknowledge = new AcknowledgeListener(this);
      this.configPoll = new ConfigPollListener(this);
      this.handler = new ConfigStatusListener(this);
      // State 5 is the waiting state; only event -3 leaves it.
      this.setStatus(5);
   }

   /**
    * Switches first on the current status and then on the event. An event the current state does
    * not handle reaches the default branch and leaves the status unchanged, and a status outside 0
    * to 5 ignores every event.
    */
   protected final void setPhase(int event) {
      switch(this.getStatus()) {
      case 0:
         switch(event) {
         // Event -2 is handled the same way in states 0 to 4: status back to 5, then release().
         case -2:
            this.setStatus(5);
            this.release();
            return;
         // In state 0, events -1 and 0 end the attempt: back to 5 and a failure with the detached
         // text.
         case -1:
         case 0:
            this.setStatus(5);
            this.detach();
            return;
         // The status becomes 1 before startRadio runs, so events from the poll request are
         // matched against state 1.
         case 2:
            this.setStatus(1);
            this.startRadio();
            return;
         default:
            {
               // Unexpected event: the message is built but not reported
               String unexpected = Strings.unexpectedEvent.format(new String[0]) + " " + event + " in state -" + this.getStatus();
               return;
            }
         }
      case 1:
         switch(event) {
         case -2:
            this.setStatus(5);
            this.release();
            return;
         // Retry events keep status 1 and run RadioStepRetry one second later; for example, event
         // 3 here leaves status 1 and only schedules the timer.
         case -1:
         case 0:
         case 3:
            Strings.radioRetry.format(new String[0]);
            scheduleAction(new RadioStepRetry(this));
            return;
         case 4:
            this.setStatus(5);
            this.detach();
            return;
         // Event 5 moves to 2 and sends a SET of the commit object, instance 1, answered through
         // acknowledge. If sending throws, the status stays 2 and a FailureRetry is scheduled.
         case 5:
            this.setStatus(2);
            Strings.acknowledgeStart.format(new String[0]);
            AbstractValueField field;
            (field = new AbstractValueField(SlotContext.secondary, ObjectDefinitions.radioCommitObject, new ObjectIdentifier2(0))).setInstance(1);
            ConnectionContext context = new ConnectionContext(field);

            try {
               this.setSession(this.connect().request(this.acknowledge, this, context, LimitSpec.first(RequestKind.SET)));
               // This break leaves only the inner switch; the outer break below then ends the
               // method.
               break;
            } catch (Exception e) {
               Strings.acknowledgeFailed.format(new String[0]);
               this.scheduleRetry(0);
               return;
            }
         default:
            {
               String unexpected = Strings.unexpectedEvent.format(new String[0]) + " " + event + " in state -" + this.getStatus();
               return;
            }
         }
         break;
      case 2:
         switch(event) {
         case -2:
            this.setStatus(5);
            this.release();
            return;
         // In state 2, event -1 is ignored, whereas in states 0, 1, 3 and 4 it detaches or
         // retries.
         case -1:
            return;
         case 0:
            this.setStatus(5);
            this.closeSession();
            return;
         // Event 6 moves to 3 either way. For a remote host the task first calls release, asks the
         // ConnectionManager to reconnect and then to disconnect all, and only then starts the
         // monitor over connectLocal().
         case 6:
            if (this.isRemote()) {
               System.out.println("RadioCommitDataSource::handleStateEvent ip address changing");
               ConnectionManager manager = ConnectionManager.getInstance();
               this.release();
               manager.reconnect();
               ConnectionManager.getInstance().disconnectAll();
            }

            this.setStatus(3);
            this.startMonitor();
            return;
         default:
            {
               String unexpected = Strings.unexpectedEvent.format(new String[0]) + " " + event + " in state -" + this.getStatus();
               return;
            }
         }
      case 3:
         switch(event) {
         case -2:
            this.setStatus(5);
            this.release();
            return;
         // Retry events keep status 3 and schedule MonitorStepRetry after one second; event 8 goes
         // on to recovery and event 9 closes the session.
         case -1:
         case 0:
         case 7:
            Strings.monitorRetry.format(new String[0]);
            scheduleAction(new MonitorStepRetry(this));
            return;
         case 8:
            this.setStatus(4);
            this.startRecovery();
            return;
         case 9:
            this.setStatus(5);
            this.closeSession();
            return;
         default:
            {
               String unexpected = Strings.unexpectedEvent.format(new String[0]) + " " + event + " in state -" + this.getStatus();
               return;
            }
         }
      case 4:
         switch(event) {
         case -2:
            this.setStatus(5);
            this.release();
            return;
         case -1:
         case 0:
         // Retry events keep status 4 and schedule RecoveryStepRetry; event 10 ends in cleanup and
         // event 12 in a failure with the recovery-aborted text, both back at 5.
         case 11:
            Strings.recoveryRetry.format(new String[0]);
            scheduleAction(new RecoveryStepRetry(this));
            return;
         case 10:
            this.setStatus(5);
            this.cleanup();
            return;
         case 12:
            this.setStatus(5);
            this.failWith(Strings.recoveryAborted.format(new String[0]));
            return;
         default:
            {
               String unexpected = Strings.unexpectedEvent.format(new String[0]) + " " + event + " in state -" + this.getStatus();
               break;
            }
         }
         break;
      case 5:
         switch(event) {
         // Event -3 starts a run: status 0 first, then one SET request carrying the connect
         // object, instance 0, and the poll object, instance 1, after ValueRegistry.promoteValues.
         case -3:
            this.setStatus(0);
            Strings.connectStart.format(new String[0]);
            AbstractValueField field;
            (field = new AbstractValueField(SlotContext.secondary, ObjectDefinitions.radioConnectObject, new ObjectIdentifier2(0))).setInstance(0);
            ConnectionContext context = new ConnectionContext(field);
            AbstractValueField pollField;
            (pollField = new AbstractValueField(SlotContext.secondary, ObjectDefinitions.radioPollObject, new ObjectIdentifier2(0))).setInstance(1);
            context.addEntry(pollField);
            ValueRegistry.promoteValues();

            try {
               this.setSession(this.connect().request(this.connectionEvents, this, context, LimitSpec.first(RequestKind.SET)));
               break;
            } catch (Exception e) {
               Strings.connectFailed.format(new String[0]);
               this.scheduleRetry(0);
               return;
            }
         default:
            {
               String unexpected = Strings.unexpectedEvent.format(new String[0]) + " " + event + " in state -" + this.getStatus();
               return;
            }
         }
         break;
      default:
         break;
      }
   }

   /**
    * closeSession and detach both end the run through failWith and differ only in the message
    * text.
    */
   private void closeSession() {
      this.failWith(Strings.sessionClosed.format(new String[0]));
   }

   private void detach() {
      this.failWith(Strings.detached.format(new String[0]));
   }

   /**
    * Schedules a FailureRetry on the same one-second timer the step retries use.
    */
   private void scheduleRetry(int code) {
      scheduleAction(new FailureRetry(this, 0));
   }

   /**
    * Each call creates its own non-repeating timer, so the listener runs once, 1000 ms later, on
    * the Swing event thread; nothing cancels an earlier timer, so several can be pending at once.
    */
   private static void scheduleAction(ActionListener listener) {
      Timer timer;
      (timer = new Timer(1000, listener)).setRepeats(false);
      timer.start();
   }

   /**
    * Sends a GET of the poll object over connect(), answered through pollConfig. On an exception
    * the status set by the caller stays and a retry is scheduled.
    */
   final void startRadio() {
      Strings.radioStart.format(new String[0]);
      AbstractValueField field = new AbstractValueField(SlotContext.secondary, ObjectDefinitions.radioPollObject, new ObjectIdentifier2(0));
      ConnectionContext context = new ConnectionContext(field);

      try {
         this.setSession(this.connect().request(this.pollConfig, this, context, LimitSpec.first(RequestKind.GET)));
         return;
      } catch (Exception e) {
         Strings.radioFailed.format(new String[0]);
         this.scheduleRetry(0);
         return;
      }
   }

   /**
    * Same pattern as startRadio, but over connectLocal() for the commit object, answered through
    * configPoll.
    */
   final void startMonitor() {
      Strings.monitorStart.format(new String[0]);
      AbstractValueField field = new AbstractValueField(SlotContext.secondary, ObjectDefinitions.radioCommitObject, new ObjectIdentifier2(0));
      ConnectionContext context = new ConnectionContext(field);

      try {
         this.setSession(this.connectLocal().request(this.configPoll, this, context, LimitSpec.first(RequestKind.GET)));
         return;
      } catch (Exception e) {
         Strings.monitorFailed.format(new String[0]);
         this.scheduleRetry(0);
         return;
      }
   }

   /**
    * Same pattern as startMonitor, for the recovery object, answered through the handler field.
    */
   final void startRecovery() {
      Strings.recoveryStart.format(new String[0]);
      AbstractValueField field = new AbstractValueField(SlotContext.secondary, ObjectDefinitions.radioRecoveryObject, new ObjectIdentifier2(0));
      ConnectionContext context = new ConnectionContext(field);

      try {
         this.setSession(this.connectLocal().request(this.handler, this, context, LimitSpec.first(RequestKind.GET)));
         return;
      } catch (Exception e) {
         Strings.recoveryFailed.format(new String[0]);
         this.scheduleRetry(0);
         return;
      }
   }
}
