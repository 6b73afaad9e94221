/*
 * Keeps two Decimal scalars in step. Reading copies the left value into the right one when their
 * integer parts differ, and writing sets both.
 */
package unnamed;

import portal.publishers.Operation;
import portal.publishers.PublishedTableScalar;
import portal.publishers.Stateful;

final class IntPairSync implements Operation {
    private final PublishedTableScalar left;
    private final PublishedTableScalar right;

    public IntPairSync(InterfaceSettingsPanel settings, PublishedTableScalar left, PublishedTableScalar center) {
        this.left = left;
        this.right = center;
    }

    public Stateful[] getOperands() {
        Stateful[] permissions = new Stateful[] { left, right};
        return permissions;
    }

    public void inverse(Object illegal) {
        Decimal cast = (Decimal) illegal;
        left.setValue(cast);
        right.setValue(cast);
    }

    public Object operate() {
        // Reading has a side effect. Example: left 5 and right 3 sets right to 5 and returns 5,
        // while equal integer parts leave right untouched.
        if(((Decimal)left.getValue()).intValue()!=((Decimal)right.getValue()).intValue()) {
            right.setValue(left.getValue());
        }
        
        return (Decimal)left.getValue();
    }
}
