/*
 * Receives object messages, named events with an alarm entry, and error messages.
 */
package syviza.definition;

import wmt.common.framework.AlarmEntry;

public interface ProtocolEventListener {
   void handleMessage(ObjectDef objectDef);

   void handleEvent(String name, String value, AlarmEntry entry);

   void handleError(String message);
}
