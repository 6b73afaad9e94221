/*
 * Two-way link between the rate combo and the panel's rate source. The operate method gives a Pair
 * of the boxed applicability flag and the current rate, the same shape ScalarListOperator lists.
 * The getOperands method names the rate and mapping sources it reads.
 */
package portal.config.dac.smx;

import portal.publishers.Operation;
import portal.publishers.Stateful;

import unnamed.CircuitType;
import unnamed.DisplayFlags;
import unnamed.Pair;

import wmt.common.framework.TransmissionRate;

final class TribBinding implements Operation {

    private SmxConfigPanel owner;

    TribBinding(SmxConfigPanel configpanel) {
        owner = configpanel;
    }

    public final Stateful[] getOperands() {
        return new Stateful[] {
                this.owner.scalarSource, this.owner.mappingSource
        };
    }

    /**
     * Only the rate (_y) is written back; the flag in the pair is derived and is dropped.
     */
    public final void inverse(Object val) {
        Pair pair = (Pair)val;
        this.owner.scalarSource.setValue(pair._y);
    }

    public final Object operate() {
        return Pair.create(DisplayFlags.box(((TransmissionRate)this.owner.scalarSource.getValue()).isApplicable((CircuitType)this.owner.mappingSource.getValue())), this.owner.scalarSource.getValue());
    }
}
