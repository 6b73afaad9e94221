/*
 * Accepts a table row when the set stored under ModuleCircuitTable.validKey is empty or reports
 * isUntouched, and rejects it otherwise.
 */
package unnamed;

final class ActiveObjectFilter implements ObjectFilter {

  public final boolean applies(final Object trialObject) {

    final wmt.common.framework.SortedValueSet layoutNames = (wmt.common.framework.SortedValueSet) ((portal.publishers.MutableTable)trialObject).getValue2(ModuleCircuitTable.validKey);

    if (layoutNames.isEmpty() || (layoutNames.isUntouched())) { return true; }

    return false;

  }

}
