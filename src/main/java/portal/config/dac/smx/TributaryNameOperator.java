/*
 * Names one level of the tributary mapping for a column of SmxConfigPanel's grid, from the column
 * index (1 to 3), the rate, and the frame and media types. Only E1 and DS1 are named. On SDH,
 * level 1 is TUG3 for VC4 or VC3 for VC3, level 2 is TUG2, and level 3 is TU12 for E1 or TU11 for
 * DS1. Any other media gives SPE, VT-G, then VT-2 or VT-1.5.
 */
package portal.config.dac.smx;

import portal.publishers.Operation2;

import unnamed.Pair;

import wmt.common.framework.SlotTable;
import wmt.common.framework.TransmissionRate;

import syviza.definition.SmxFrameType;
import syviza.definition.SmxMediaType;

final class TributaryNameOperator implements Operation2 {

    private SlotTable cache;

    private int index;

    private SmxConfigPanel owner;

    TributaryNameOperator(SmxConfigPanel configpanel, int i) {
        owner = configpanel;
        index = i;
        cache = new SlotTable();
    }

    // names the mapping level (1-3) of the tributary column for the current frame and media type
    public final Object operate() {
        TributaryNameOperator self = this;
        int i = index;
        SmxMediaType mediaType = (SmxMediaType) ((Pair) self.owner.scalarPair.getValue())._y;
        SmxFrameType frameType = (SmxFrameType) ((Pair) self.owner.scalarPair.getValue())._x;
        TransmissionRate scalar = (TransmissionRate) self.owner.scalarSource.getValue();
        if ((scalar == TransmissionRate.E1 || scalar == TransmissionRate.DS1)) {
            if (mediaType == SmxMediaType.SDH) {
                if (i == 1) {
                    if (frameType == SmxFrameType.VC4)
                        return "TUG3";
                    else if (frameType == SmxFrameType.VC3)
                        return "VC3";
                } else if (i == 2)
                    return "TUG2";
                else if (i == 3)
                    if (scalar == TransmissionRate.E1)
                        return "TU12";
                    else return "TU11";
            } else if (i == 1)
                return "SPE";
            else if (i == 2)
                return "VT-G";
            else if (i == 3)
                if (scalar == TransmissionRate.E1)
                    return "VT-2";
                else return "VT-1.5";
        }
        // Reached for any other rate, any index outside 1 to 3, or SDH level 1 with a frame type
        // other than VC3 or VC4.
        throw new IllegalArgumentException();
    }
}
