package portal.config.dac.smx;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import unnamed.Pair;
import unnamed.Strings;

import syviza.definition.SmxFrameType;
import syviza.definition.SmxMediaType;

/**
 * Shows a (frame type, media type) pair as its SDH VC3, SDH VC4 or SONET text; any other item is
 * passed through unchanged.
 */
final class TribCellRenderer extends DefaultListCellRenderer {

    TribCellRenderer() {
    }

    public final Component getListCellRendererComponent(JList list, Object obj, int i, boolean flag, boolean flag1) {
        Object obj1;
        if(obj instanceof Pair) {
            // Only VC3 and VC4 with SDH get SDH texts; every other pair, including SONET with any
            // frame type, falls through to the SONET text.
            if(((Pair)obj)._x == SmxFrameType.VC3 && ((Pair)obj)._y == SmxMediaType.SDH)
                obj1 = Strings.sdhVc3Text.format();
            else
            if(((Pair)obj)._x == SmxFrameType.VC4 && ((Pair)obj)._y == SmxMediaType.SDH)
                    obj1 = Strings.sdhVc4Text;
                else obj1 = Strings.sonetText;
        } else obj1 = obj;
        return super.getListCellRendererComponent(list, obj1, i, flag, flag1);
    }
}
