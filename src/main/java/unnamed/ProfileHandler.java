/*
 * A callback for dialog updates and for profiles given by context, object definitions and a name.
 */
package unnamed;

import wmt.common.framework.ContextId;
import syviza.definition.ObjectDef;

public interface ProfileHandler {
  
  public void handleUpdate( SnmpDialog a);
  
  public void handleProfile( ContextId cntxtId, ObjectDef[] oids, String name);
}
