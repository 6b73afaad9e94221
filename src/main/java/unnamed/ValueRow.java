/*
 * One display row for a context id. Its columns are the queue's location for the id, or the id's
 * own text when there is none, then the label, then an empty string.
 */
package unnamed;

import wmt.common.framework.ContextId;
import wmt.common.framework.LocationDescriptor;
import syviza.definition.ObjectDef;

final class ValueRow
{
  private ContextId key;
  private String label;
  private TerminalServicesRequestQueue owner;

  public ValueRow(TerminalServicesRequestQueue queue, ContextId key, ObjectDef[] definitions, String label)
  {
    this.owner = queue;
    this.key = key;

    this.label = label;
  }

  public final String[] getValues() {
    LocationDescriptor location = TerminalServicesRequestQueue.getLocation(this.owner, this.key);
    return new String[] { location == null ? this.key.toString() : location.toString(), this.label, "" };
  }
}
