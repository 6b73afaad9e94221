/*
 * Handles MeasurementService events by code: code 1 stores the message, parsed as an integer,
 * under the key in locationCounts; codes 0, 2 and 3 unregister the service lock.
 */
package wmt.common.components;

import javax.swing.JOptionPane;

import unnamed.EventListener2;
import unnamed.EventRegistry;
import unnamed.Strings;

final class ErrorCallback
  implements EventListener2
{
  private MeasurementService owner;
  
  ErrorCallback(MeasurementService owner)
  {
    this.owner = owner;
  }
  
  public final void handleEvent(String key, int code, String message)
  {
    if (code == 1) {
      owner.locationCounts.put(key, new Integer(Integer.parseInt(message)));
    } else if ((code == 0) || (code == 2) || (code == 3)) {
      EventRegistry.unregister(MeasurementService.serviceLock);
    }
    // Code 3 for the key "terminal", matched in any letter case, also shows an error dialog with
    // the message appended.
    if ((code == 3) && (key.equalsIgnoreCase("terminal"))) {
      JOptionPane.showMessageDialog(null, Strings.TERMINAL_ERROR.format(new String[0]) + " " + message);
    }
  }
}
