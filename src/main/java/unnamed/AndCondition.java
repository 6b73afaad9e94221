/*
 * Computes the logical AND of two boolean value cells each time it is operated and boxes the
 * answer through DisplayFlags.box; the second cell is read only when the first holds true.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class AndCondition implements Operation2
{
    private ValueCell a;
    private ValueCell b;
    
    AndCondition(final ValueCell a, final ValueCell b) {
        this.a = a;
        this.b = b;
    }
    
    public final Object operate() {
        if ((Boolean) this.a.getValue() && (Boolean) this.b.getValue()) {
            return DisplayFlags.box(true);
        }
        return DisplayFlags.box(false);
    }
}
