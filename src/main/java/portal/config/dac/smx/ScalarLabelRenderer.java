/*
 * Renders Pair items of an applicability flag and a TransmissionRate as ChoiceValue entries before
 * handing them to ValidatedValueCellRenderer; any other item passes through unchanged. Applicable
 * rates get an empty value set, while inapplicable ones carry a LEVEL_0 TypedName, the level the
 * constructor links to the level icon.
 */
package portal.config.dac.smx;

import java.awt.Component;

import javax.swing.JList;

import unnamed.Pair;
import unnamed.ChoiceValue;
import unnamed.ValidatedValueCellRenderer;

import wmt.common.framework.Level2;
import wmt.common.framework.SortedValueSet;
import wmt.common.framework.TransmissionRate;
import wmt.common.framework.TypedName;
import wmt.common.gui.utilities.Icons;

final class ScalarLabelRenderer extends ValidatedValueCellRenderer {
    public ScalarLabelRenderer() {
        setIconFor(Level2.LEVEL_0, Icons.levelIcon.getIcon());
    }

    public final Component getListCellRendererComponent(JList list,Object item, int index, boolean isSelected, boolean cellHasFocus) {
        if(item instanceof Pair) {
            TypedName typedName = new TypedName(Level2.LEVEL_0, Level2.LEVEL_0.toString());
            // rates that do not apply to the mapping are flagged
            SortedValueSet values = ((Boolean)((Pair)item)._x).booleanValue() ? new SortedValueSet() : new SortedValueSet(typedName);
            // The rate itself is kept as the choice's value, and its display name as the text.
            item = new ChoiceValue(((Pair)item)._y,
                        ((TransmissionRate)((Pair)item)._y).getDisplayName(),
                        values);
        }
       return super.getListCellRendererComponent(list, item, index, isSelected, cellHasFocus);
    }
}
