package unnamed;

import javax.swing.Timer;
import javax.swing.event.EventListenerList;

/**
 * Coalesces notifications. startDelay arms a one-shot 100 ms timer, and when it fires the
 * listeners run only if pending is still set.
 */
public final class DelayedEventNotifier {
   private Timer delayTimer;
   boolean pending = false;
   private EventListenerList listeners = new EventListenerList();
   private Object source = null;

   public DelayedEventNotifier() {
      this.delayTimer = new Timer(100, new OwnerActionListener(this));
      this.delayTimer.setRepeats(false);
   }

   /**
    * Source must not be null. Each call replaces the source shared by every listener.
    */
   public final void addListener(ActionEventListener listener, Object source) {
      Checks.requireNonNull(source);
      this.source = source;
      this.listeners.add(ActionEventListener.class, listener);
   }

   public final void startDelay() {
      this.delayTimer.start();
   }

   public final void setPending(boolean pending) {
      this.pending = pending;
   }

   /**
    * Called on each change of the text: marks a notification pending and starts the delay again,
    * so the listeners run 100 ms after the last change.
    */
   public final void markChanged(boolean changed) {
      this.pending = changed;
      if (changed) {
         this.delayTimer.restart();
      }
   }

   /**
    * The same as markChanged, under the names the documents use.
    */
   public final void setModified(boolean changed) {
      markChanged(changed);
   }

   public final void update(boolean changed) {
      markChanged(changed);
   }

   /**
    * Does at once what the delay does when it ends (Enter, or a key released in a field marked
    * modified): the listeners run if a change is pending; a text set by the program is not one.
    */
   public final void applyChanges() {
      this.delayTimer.stop();
      fireIfPending(this);
   }

   /**
    * Leaves a pending change to the delay, as a key in a LimitedTextArea does.
    */
   public final void skipChanges() {
      this.startDelay();
   }

   public final void notifyNow() {
      this.fireListeners();
   }

   /**
    * Listeners are walked in reverse pairs of class and listener. Nothing fires until a source
    * exists, but pending is cleared either way.
    */
   final void fireListeners() {
      if (this.source != null) {
         Object[] entries = this.listeners.getListenerList();
         PortalEvent event = new PortalEvent(this.source);

         for(int i = entries.length - 2; i >= 0; i -= 2) {
            if (entries[i] == ActionEventListener.class) {
               ((ActionEventListener)entries[i + 1]).onAction();
            }
         }
      }

      this.pending = false;
   }

   // Called when the delay timer fires; notifies only if an event is still pending
   static void fireIfPending(DelayedEventNotifier notifier) {
      if (notifier.pending) {
         notifier.fireListeners();
      }
   }
}
