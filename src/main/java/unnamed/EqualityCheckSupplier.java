/*
 * Derived boolean that is true only when the source label's level is ProductType.IDU300_SPE.
 */
package unnamed;

import portal.publishers.Operation2;

final class EqualityCheckSupplier implements Operation2 {
	private ModelStatus source;
	
	EqualityCheckSupplier(PortalPublishers owner, ModelStatus source) {
		this.source = source;
	}
	
	public Object operate() {
		return DisplayFlags.box(source.getLabel().getLevel() == ProductType.IDU300_SPE);
	}
}
