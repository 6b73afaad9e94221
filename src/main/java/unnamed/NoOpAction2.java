/*
 * An Action that does nothing: it is always disabled, returns null for every key, and drops stored
 * values and listeners. It also ignores enabling requests and action events.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;

final class NoOpAction2 implements Action {
  public Object getValue(String key) {
    return null;
  }

  public void putValue(String key, Object value) {

  }

  public void setEnabled(boolean b) {

  }

  public boolean isEnabled() {
    // Stays false even after setEnabled(true), because that call is ignored.
    return false;
  }

  public void addPropertyChangeListener(PropertyChangeListener listener) {

  }

  public void removePropertyChangeListener(PropertyChangeListener listener) {

  }

  public void actionPerformed(ActionEvent e) {

  }
}
