/*
 * Base for tasks that talk to a target host over a secure terminal connection obtained from the
 * ConnectionManager. Subclasses call connect or connectLocal to get the connection and keep their
 * request in the session field. They finish through cleanup, failWith or release, and each of
 * these first removes this task as a connection listener and releases the session. Lifecycle and
 * connection events reach the subclass only as setPhase codes.
 */
package unnamed;

import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ModelProvider;
import wmt.common.framework.TargetHost;

public abstract class BaseConnectionTask extends ManagedStateMachine implements ValueListener
{
   private ModelProvider config;
   private TargetHost endpoint;
   /**
    * Read and written under this object's lock by setStatus and getStatus.
    */
   private int status = 0;
   private ValueEditor session = null;
   
    /** This is the connection we're using */
   private SecureTerminalConnection connection;
   
   public BaseConnectionTask(String taskName, TargetHost endpointInfo, ModelProvider card)
   {
      super(taskName);
      Checks.requireNonNull(card, endpointInfo);
      config = card;
      endpoint = endpointInfo;
   }

   protected final void onStart()
   {
      assert (false);
   }
   
   protected final void onStop()
   {
      // Stop is passed on as phase -3, reset as -2 and a lost connection as -1, so setPhase must
      // accept these negative codes.
      setPhase(-3);
   }
   
   protected final void onReset()
   {
      setPhase(-2);
   }
   
   protected abstract void setPhase(int phase);
   
   protected final void cleanup()
   {
      // Detaching first means a state change during the release no longer reaches onValueChanged.
      detach();
      closeSession();
      fireDefaultEvent();
   }
   
   protected final void failWith(String errorMsg)
   {
      detach();
      closeSession();
      // The failure event carries two lines: the localized failure text, then the message prefixed
      // with "- ".
      fireEventTwo(new String[] {Strings.TASK_FAILED.format(), 
                                 "- " + errorMsg});
   }
   
   protected final void release()
   {
      detach();
      closeSession();
   }
   
   protected final SecureTerminalConnection connect()
   {
      return connectTo(getAddress());
   }
   
   protected final SecureTerminalConnection connectLocal()
   {
      return connectTo(config.getModel());
   }
   
   protected final boolean isRemote()
   {
      // True when the target's address differs from the model address in config, so connect and
      // connectLocal pass different addresses.
      boolean local = getAddress().equals(config.getModel());
      return (local ? false : true);
   }
   
   protected final void setStatus(int status) { synchronized (this) { this.status = status; } }
   
   protected final synchronized int getStatus() { return status; }
   
   protected final void setSession(ValueEditor s) { session = s; }
   
   protected final ValueEditor getSession() { return session; }
   
   private void closeSession()   
   {
      // Releases only when both a connection and a session exist. Clearing session afterwards
      // makes a second call do nothing, and an exception from the release is printed and swallowed
      // so teardown goes on.
      if (connection != null && session != null) {
         Strings.RELEASING_SESSION.format();
         try {
            SecureTerminalConnection.releaseRequest(session);
         } catch (Exception e) {
            e.printStackTrace();
         }
         session = null;
      }  
   }
   
   private void detach()
   {
      if (connection != null) {
         connection.removeListener(this);
      }
   }
   
   private SecureTerminalConnection connectTo(IpAddress dev)
   {
      // The old listener and session are dropped before the field is replaced, since detach and
      // closeSession only act on the current connection.
      detach();
      closeSession();
      connection = ConnectionManager.getInstance().getSession(dev);
      return connection;
   }
   
   public final IpAddress getAddress() { return endpoint.getIpAddress(); }

   /**
    * Property Change indicator
    * 
    * @param evt connection state change event
    */
   public final void onValueChanged(StateChangeEvent evt)
   {
      ConnectionStatus state = evt.getState();
      if (state != ConnectionStatus.CONNECTED) {
         new String(Strings.CONNECTION_LOST.format() + " " + state);
         setPhase(-1);
      }
   }
}
