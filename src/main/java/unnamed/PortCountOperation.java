/*
 * Read-only operation that reports the TDM port count for a scope's context. The constructor
 * records the scope's context id and builds a constrained adaptor over the scope's source. operate
 * reads the adaptor's current options and counts TDM ports. It returns a map whose single UNKNOWN
 * key holds priority bands built from that one count. inverse ignores writes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import portal.publishers.ConstrainedAdaptor;
import portal.publishers.Operation;
import portal.publishers.Stateful;
import wmt.common.framework.ContextId;

public final class PortCountOperation implements Operation {
  private final ConstrainedAdaptor portOperation;
  private final ContextId contextId;

  public PortCountOperation(Scope scope) {
    this.contextId = scope.getScope().getAd();
    this.portOperation = new ConstrainedAdaptor(OperandPair.wrapSource(scope), new ConnectionTypeOptions());
  }

  public final Stateful[] getOperands() {
    return new Stateful[] {this.portOperation};
  }

  public final boolean equals(Object object) {
    if (object != null && object.getClass() == this.getClass()) {
      // Context ids are compared by identity, and hashCode uses the id's hash, so equal operations
      // need the same id instance.
      if (this.contextId == ((PortCountOperation)object).contextId) {
        return true;
      }
      return false;
    }

    return false;
  }

  public final int hashCode() {
    return this.contextId.hashCode();
  }

  public final void inverse(Object object) {
  }

  public final Object operate() {
    PortCountOperation portCountOperation = this;
    HashMap hashMap = new HashMap();
    ArrayList arrayList = new ArrayList();
    arrayList.add(NumberUtil.boxInt(((ConnectionTypeOptions)portCountOperation.portOperation.getValue()).getPortCount(PortType.tdm)));
    // For example, four TDM ports give a map of UNKNOWN to bands over the list [4].
    hashMap.put(ConnectionType.UNKNOWN, new PriorityBands(arrayList, false, 0, false));
    return hashMap;
  }
}
