/*
 * Adds and removes TransitionListener registrations.
 */
package wmt.common.framework;

public interface TerminalServicesListenable {
   public void addTerminalServicesListener(TransitionListener listener);
   public void removeTerminalServicesListener(TransitionListener listener);
}
