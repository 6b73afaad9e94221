/*
 * Yields a boxed flag telling whether the owner panel's selected TransmissionRate applies to its
 * current CircuitType. Both owner fields must be set before operate runs.
 */
package portal.config.dac.smx;

import portal.publishers.Operation2;

import unnamed.CircuitType;
import unnamed.DisplayFlags;

import wmt.common.framework.TransmissionRate;

final class ScalarValueOperator implements Operation2 {

    private SmxConfigPanel owner;

    ScalarValueOperator(SmxConfigPanel configpanel) {
        owner = configpanel;
    }

    public final Object operate() {
        return DisplayFlags.box(((TransmissionRate) owner.scalarSource.getValue()).isApplicable((CircuitType) owner.mappingSource.getValue()));
    }
}
