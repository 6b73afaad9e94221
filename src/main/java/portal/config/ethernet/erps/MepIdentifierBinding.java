/*
 * Exposes the identifier column of the edited row as a two-way value. operate reads it, and
 * inverse writes a new identifier both to that row and to each end point row whose key attributes
 * match it.
 */
package portal.config.ethernet.erps;

import java.util.List;

import portal.publishers.MutableTable;
import portal.publishers.Operation;
import portal.publishers.RowSource;
import portal.publishers.RowValues;
import portal.publishers.Stateful;
import unnamed.Decimal;
import unnamed.PairHolder;
import unnamed.PublisherHelper;

/**
 * Map the values displayed by an editable maintenance identifier
 */
final class MepIdentifierBinding implements Operation {
	// row holding the edited identifier
	private MutableTable source;
	// table of maintenance end points
	private CeOamTables.MaintEndPoint endPoint;
	// supplies the identifier column
	private CeOamTables.EndPointList endPointList;

	MepIdentifierBinding(CfmDomainPanel panel, MutableTable source, CeOamTables.MaintEndPoint endPoint, CeOamTables.EndPointList indices) {
		this.source = source;
		this.endPoint = endPoint;
		this.endPointList = indices;
	}

	public final Stateful[] getOperands() {
		return new Stateful[] { source, endPoint };
	}

	public final void inverse(Object object) {
		final Decimal maintenanceIdentifier = (Decimal) object;
		final PairHolder[] pairHolders = CfmNodeType.maintEndPointList.getAttributes();

		// The keys are collected before the edited row is changed, so matching uses the row's
		// values from before this write.
		final List matchList = PublisherHelper.collectSources(source, pairHolders);
		source.set(endPointList.identifier(), maintenanceIdentifier);

		// Every matching end point row is updated, not just the first; with no match, only the
		// edited row changes.
		for (int i = 0; i < endPoint.size2(); i++) {
			final List targetKeys = PublisherHelper.collectTargets(new RowValues(endPoint, i), pairHolders);
			if (targetKeys.equals(matchList)) {
				endPoint.identifier().set(i, maintenanceIdentifier);
			}
		}
	}

	public final Object operate() {
		final Decimal maintenanceIdentifier = (Decimal) source.getValue2(endPointList.identifier());
		return maintenanceIdentifier;
	}
}
