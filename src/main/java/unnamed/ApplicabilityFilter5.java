/*
 * Row filter that accepts a table only when a link state value is present and the value under
 * ConditionalOperator.attribute reports itself supported.
 */
package unnamed;

import portal.publishers.MutableTable;
import portal.publishers.RowFilter;
import syviza.definition.FrctlMib;

final class ApplicabilityFilter5 implements RowFilter {
        public boolean applies(final MutableTable table) {
            // The && short-circuits, so the second lookup and LinkType cast run only when the link
            // state value is non-null.
            return table.getValue2(
                            FrctlMib.linkStateKey) != null
                          && ((LinkType) table.getValue2(ConditionalOperator.attribute))
                                          .isSupported();
        }
        ApplicabilityFilter5(final SettingsPanel4 enclosing) { /* this*/ }
    }
