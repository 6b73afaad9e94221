/*
 * Computes, each time operate is called, whether at least one of three boolean cells holds true,
 * and boxes the answer through DisplayFlags.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class AnyTrueOperator implements Operation2
{
    private ValueCell firstFlag;
    private ValueCell secondFlag;
    private ValueCell thirdFlag;
    
    AnyTrueOperator(final ValueCell firstFlag, final ValueCell secondFlag, final ValueCell thirdFlag) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
    }
    
    @Override
    public final Object operate() {
        // Each value is unboxed as boolean, so a null cell throws NullPointerException and a
        // non-Boolean throws ClassCastException; evaluation stops at the first true cell.
        return DisplayFlags.box((boolean)this.firstFlag.getValue() || (boolean)this.secondFlag.getValue() || (boolean)this.thirdFlag.getValue());
    }
}
