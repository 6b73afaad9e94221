/*
 * Compares only row 0 of the domain table with row 0 of the association table. It passes the
 * domain format, the domain name, the association name and a short-format flag to
 * CfmDomainPanel.isAllowed, then boxes the negated answer.
 */
package portal.config.ethernet.erps;

import portal.publishers.MutableTable;
import portal.publishers.Operation2;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import unnamed.ByteArrayKey;
import unnamed.DisplayFlags;
import unnamed.OptionalText;
import syviza.definition.CfmMdFormat;

// true when the first domain row and the first association row are not
// allowed together
final class DomainAssociationCheck implements Operation2 {

	private Table listA;
	private MutableTable listB;
	private ValueCell valueSource;
	private CeOamTables.Domain domain;
	private CeOamTables.DomainAssociation association;
	
	DomainAssociationCheck(CfmDomainPanel panel, Table listA, MutableTable listB, ValueCell source, CeOamTables.Domain domain, CeOamTables.DomainAssociation association) {
		this.listA = listA;
		this.listB = listB;
		this.valueSource = source;
		this.domain = domain;
		this.association = association;
	}

	public final Object operate() {
		Object mapped;
		// With either table empty there is no pair to test, so the result is boxed false.
		if (listA.size2() > 0 && listB.size2() > 0) {
			// The flag is true exactly when the OptionalText in the value cell is present; a value
			// of any other type fails this cast.
			final boolean isShortFormat = ((OptionalText)valueSource.getValue()).isPresent();
			final CfmMdFormat index = (CfmMdFormat) listA.getValue(0, domain.format());
			final ByteArrayKey mdName = (ByteArrayKey) listA.getValue(0, domain.name());
			final ByteArrayKey maName = (ByteArrayKey) listB.getValue(0, association.name());
			mapped = DisplayFlags.box(!CfmDomainPanel.isAllowed(isShortFormat, index, mdName, maName));
		} else {
			mapped = DisplayFlags.box(false);
		}

		return mapped;
	}
}
