/*
 * Builds the rate choices for the tributary-rate combo: one Pair per entry of
 * SmxConfigPanel.scalars, E1 then DS1. Each pair holds a boxed flag telling whether that rate
 * applies to the owner's current circuit type, and the rate itself. A new list is built on every
 * operate call.
 */
package portal.config.dac.smx;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Operation2;

import unnamed.CircuitType;
import unnamed.DisplayFlags;
import unnamed.Pair;

import wmt.common.framework.TransmissionRate;

final class ScalarListOperator implements Operation2 {

    private SmxConfigPanel owner;

    ScalarListOperator(SmxConfigPanel configpanel) {
        owner = configpanel;
    }

    public final Object operate() {
        ScalarListOperator self = this;
        List list = new ArrayList();
        TransmissionRate[] scalars = SmxConfigPanel.scalars;
        for (int i=0; i<scalars.length; i++) {
            TransmissionRate scalar = scalars[i];
            list.add(Pair.create(DisplayFlags.box(scalar.isApplicable((CircuitType) self.owner.mappingSource.getValue())), scalar));
        }
        return list;
    }
}
