/*
 * Wraps another list-producing operation and returns a filtered copy of its result. When the
 * resolver's protection info for a fixed context reports a selection, entries whose type is hidden
 * or internal are removed; otherwise the list passes through unchanged. inverse passes straight to
 * the wrapped operation. getOperands adds the resolver's key to the wrapped operands, so that key
 * also counts as an input.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import wmt.common.framework.ContextId;
import wmt.common.framework.MessageLevel;

final class ContextFilteredList implements Expression2, Operation {
  ContextFilteredList(OperandResolver resolver, Operation val, ContextId contextId) {
    this.resolver = resolver;
    _val = val;
    _contextId = contextId;
  }
  public final List operate() {
    // Copying lets iterator.remove work on the result without touching the collection the wrapped
    // operation returned; every element must be an EnabledTypeEntry.
    List list = new ArrayList((Collection) _val.operate());
    ProtectionInfo protectionInfo;
    // hidden and internal types are dropped when the context's info is empty
    if ((protectionInfo = resolver.key.getProtectionInfo2(_contextId)).hasSelection())
      for (Iterator iterator = list.iterator(); iterator.hasNext();) {
        EnabledTypeEntry enabledTypeEntry;
        MessageLevel messageLevel;
        if ((messageLevel = (enabledTypeEntry = (EnabledTypeEntry) iterator.next()).getType()).isHidden() || messageLevel.isInternal())
          iterator.remove();
      }
    return list;
  }
  public final void inverse(List list) {
    _val.inverse(list);
  }
  public final Stateful[] getOperands() {
    List list;
    (list = new ArrayList(Arrays.asList(_val.getOperands()))).add(resolver.key);
    return (Stateful[]) list.toArray(new Stateful[0]);
  }
  public final boolean equals(Object object) {
    // Equality compares the resolver, the wrapped operation and the context id by reflection.
    return ReflectionUtils.reflectionEquals(this, object);
  }
  public final int hashCode() {
    return ReflectionUtils.reflectionHashCode(this);
  }
  public final void inverse(Object object) {
    inverse((List) object);
  }
  final OperandResolver resolver;
  private final Operation _val;
  private final ContextId _contextId;
}
