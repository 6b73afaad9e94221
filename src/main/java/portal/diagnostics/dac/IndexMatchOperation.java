/*
 * Yields true when the left value equals the right value plus one. Example: left 3 and right 2
 * give true, while left 2 and right 2 give false.
 */
package portal.diagnostics.dac;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

import unnamed.Decimal;
import unnamed.DisplayFlags;

final class IndexMatchOperation
implements Operation2
{
	private ValueCell left;
	private ValueCell right;
	
	IndexMatchOperation(DacDiagnosticsPanel instance, ValueCell left, ValueCell right) {
		this.left = left;
		this.right = right;
	}
	
	public Object operate() {
		return DisplayFlags.box(((Decimal) this.left.getValue()).intValue() == 
			((Decimal) this.right.getValue()).intValue() + 1);
	}
}
