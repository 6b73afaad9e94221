/*
 * Shows frame/media pairs in the frame-type combo as labels: VC3 on SDH and VC4 on SDH get their
 * own texts, and any other pair gets the SONET text. Values that are not pairs pass through
 * unchanged.
 */
package portal.config.dac.smx;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import unnamed.Pair;
import unnamed.Strings;

import syviza.definition.SmxFrameType;
import syviza.definition.SmxMediaType;

final class TribCellRenderer extends DefaultListCellRenderer {

    TribCellRenderer() {
    }

    public final Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        Object shown;
        if(value instanceof Pair) {
            if(((Pair)value)._x == SmxFrameType.VC3 && ((Pair)value)._y == SmxMediaType.SDH)
                shown = Strings.sdhVc3Text.format();
            else
            if(((Pair)value)._x == SmxFrameType.VC4 && ((Pair)value)._y == SmxMediaType.SDH)
                    shown = Strings.sdhVc4Text;
                else shown = Strings.sonetText;
        } else shown = value;
        return super.getListCellRendererComponent(list, shown, index, isSelected, cellHasFocus);
    }
}
