/*
 * Passes a table only when its applicable count, read as a Decimal, is nonzero; equals and
 * hashCode both delegate to ReflectionUtils, so the two stay consistent with each other.
 */
package unnamed;

import portal.publishers.MutableTable;
import portal.publishers.RowFilter;
import syviza.definition.MibDefinitions;

final class ApplicableFilter implements Key2, RowFilter
{
  final ReportPresenter presenter;

  public ApplicableFilter(ReportPresenter presenter){
    this.presenter = presenter;
  }

    public final boolean applies(MutableTable table) {
	return ((Decimal) table.getValue2(MibDefinitions.APPLICABLE_COUNT)).intValue() != 0;
    }

    public final boolean equals(Object flt) {
	return ReflectionUtils.reflectionEquals(this, flt);
    }

    public final int hashCode() {
	return ReflectionUtils.reflectionHashCode(this);
    }
}
