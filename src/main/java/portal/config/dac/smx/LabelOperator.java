/*
 * Computes the mapping label text from the owner panel's frame/media pair. SDH with VC3 gives the
 * SDH VC3 text, SDH with any other frame gives the SDH VC4 text, and any non-SDH media gives the
 * SONET text.
 */
package portal.config.dac.smx;

import portal.publishers.Operation2;

import unnamed.Pair;
import unnamed.Strings;

import syviza.definition.SmxFrameType;
import syviza.definition.SmxMediaType;

final class LabelOperator implements Operation2 {

    private SmxConfigPanel owner;

    LabelOperator(SmxConfigPanel configpanel) {
        owner = configpanel;
    }

    public final Object operate() {
        LabelOperator self = this;
        // The pair's _x holds the frame type and _y the media type.
        SmxFrameType frame = (SmxFrameType) ((Pair)self.owner.scalarPair.getValue())._x;
        SmxMediaType media = (SmxMediaType) ((Pair)self.owner.scalarPair.getValue())._y;
        if (media == SmxMediaType.SDH)
            if(frame == SmxFrameType.VC3)
                return Strings.sdhVc3Text.format();
            else return Strings.sdhVc4Text.format();
        else return Strings.sonetText.format();
    }
}
