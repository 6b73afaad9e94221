package portal.config.ethernet.erps;

import java.util.List;

import portal.publishers.MutableTable;
import portal.publishers.Operation;
import portal.publishers.RowSource;
import portal.publishers.RowValues;
import portal.publishers.Stateful;
import portal.publishers.ValueRow;
import unnamed.PairHolder;
import unnamed.PortGroup;
import unnamed.PublisherHelper;

/**
 * Binds the port of the maintenance end point row whose keys match the
 * given domain list row
 */
final class MepIndexBinding implements Operation {
	// used to fetch the mep port number for this entry
	private CeOamTables.MaintEndPoint endPoint;
	// row whose keys identify the end point entry
	private MutableTable domainList;

	MepIndexBinding(CfmDomainPanel panel, CeOamTables.MaintEndPoint endPoint, MutableTable domainList) {
		this.endPoint = endPoint;
		this.domainList = domainList;
	}

	public final Stateful[] getOperands() {
		return new Stateful[] { endPoint, domainList };
	}

	private static int findIndex(MutableTable domainList, CeOamTables.MaintEndPoint endPoint) {
		final PairHolder[] pairHolders = EthernetOamFactory.endPointKeys();
		// Stays at -1 when no end point row carries the domain row's keys.
		int mepIndex = -1;
		final List sourceKeys = PublisherHelper.collectSources(domainList, pairHolders);
		// Scans every row without stopping, so when keys repeat the last matching row wins.
		for (int i = 0; i < endPoint.size2(); i++) {
			final List targetKeys = PublisherHelper.collectTargets(new RowValues(endPoint, i), pairHolders);
			if (targetKeys.equals(sourceKeys)) {
				mepIndex = i;
			}
		}

		return mepIndex;
	}

	public final void inverse(Object object) {
		final PortGroup value = (PortGroup) object;
		int mepIndex = findIndex(domainList, endPoint);

		if (!value.isValid()) {
			// an invalid port removes the matching end point row, if any
			if (mepIndex != -1) {
				endPoint.removeRow(mepIndex);
			}
		} else {
			if (mepIndex == -1) {
				// With no match, a new end point row is created from the domain row's keys,
				// carrying the chosen port.
				final ValueRow writeRow = CfmNodeType.maintEndPointList.buildSnapshot(domainList);
				writeRow.setValue(endPoint.port(), value);
				endPoint.addRow(new RowValues(writeRow));
			} else {
				endPoint.setValue(mepIndex, endPoint.port(), value);
			}
		}
	}

	public final Object operate() {
		final int selectedIndex;
		if ((selectedIndex = findIndex(domainList, endPoint)) == -1) {
			// With no matching row an invalid port is returned.
			return PortGroup.createInvalid();
		} else {
			final PortGroup portIdentifier = (PortGroup) endPoint.port().get(selectedIndex);
			return portIdentifier;
		}
	}
}
