/*
 * Combines two list-valued operations that yield EnabledTypeEntry items into one list, with one
 * entry per protection type given at construction. operate evaluates both operations and indexes
 * each result by type. For each configured type it then emits the default entry, a disabled
 * variant or a serial-number comparison. getOperands concatenates the operands of both operations.
 * Both inverse overloads do nothing. Equality and hashing are reflective over the fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import wmt.common.framework.MessageLevel;

final class CombinedProtectionOperation implements Expression2, Operation {
  private final Operation _primaryOp;
  private final Operation _secondaryOp;
  private final MessageLevel[] _protectionTypes;
  final OperandResolver operandResolver;

  public CombinedProtectionOperation(OperandResolver operandResolver, Operation primaryOperation, Operation secondaryOperation, MessageLevel ... protectionTypes) {
    this.operandResolver = operandResolver;
    this._primaryOp = primaryOperation;
    this._secondaryOp = secondaryOperation;
    this._protectionTypes = protectionTypes;
  }

  public final Stateful[] getOperands() {
    ArrayList list = new ArrayList();
    list.addAll(Arrays.asList(this._primaryOp.getOperands()));
    list.addAll(Arrays.asList(this._secondaryOp.getOperands()));
    return (Stateful[])list.toArray(new Stateful[0]);
  }

  public final void inverse(List list) {
  }

  public final List operate() {
    ArrayList list = new ArrayList();
    Map primaryMap = this.createMap((List)this._primaryOp.operate());
    Map secondaryMap = this.createMap((List)this._secondaryOp.operate());
    // The length and order of the output follow _protectionTypes, not the inputs, so input entries
    // whose type is not configured are dropped.
    for (EnabledTypeEntry enabledTypeEntry : (List<EnabledTypeEntry>)EnabledTypeEntry.asList(this._protectionTypes)) {
      EnabledTypeEntry defaultEntry = enabledTypeEntry;
      EnabledTypeEntry primaryEntry = (EnabledTypeEntry)primaryMap.get(defaultEntry.getType());
      EnabledTypeEntry secondaryEntry = (EnabledTypeEntry)secondaryMap.get(defaultEntry.getType());
      // A type missing from either input, or disabled in either input, falls back to the default
      // entry for that configured type.
      if (primaryEntry == null || secondaryEntry == null) {
        list.add(defaultEntry);
        continue;
      }
      if (!primaryEntry.isEnabled() || !secondaryEntry.isEnabled()) {
        list.add(defaultEntry);
        continue;
      }
      // Both variants are derived from the primary entry alone. If disabling the secondary yields
      // a disabled entry, that entry wins; the primary-disabled variant is checked next. Only when
      // both stay enabled is the secondary entry consulted, for the serial-number comparison.
      EnabledTypeEntry secondaryDisabled = primaryEntry.disableSecondary();
      EnabledTypeEntry primaryDisabled = primaryEntry.disablePrimary();
      if (!secondaryDisabled.isEnabled()) {
        list.add(secondaryDisabled);
        continue;
      }
      if (!primaryDisabled.isEnabled()) {
        list.add(primaryDisabled);
        continue;
      }
      list.add(primaryEntry.serialNumbersMatch(secondaryEntry));
    }
    return list;
  }

  /**
   * Keys entries by getType. If two entries share a type, the later entry overwrites the earlier
   * one.
   */
  private Map createMap(List list) {
    HashMap map = new HashMap();
    for (EnabledTypeEntry enabledTypeEntry : (List<EnabledTypeEntry>)list) {
      EnabledTypeEntry entry = enabledTypeEntry;
      map.put(entry.getType(), entry);
    }
    return map;
  }

  public final boolean equals(Object object) {
    return ReflectionUtils.reflectionEquals(this, object);
  }

  public final int hashCode() {
    return ReflectionUtils.reflectionHashCode(this);
  }

  public final void inverse(Object object) {
    List list = (List)object;
    CombinedProtectionOperation combinedProtectionOperation = this;
  }
}
