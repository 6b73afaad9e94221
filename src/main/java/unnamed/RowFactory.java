/*
 * Builds ModeOption2 entries from text and an ordinal, each carrying the default icon.
 */
package unnamed;

import wmt.common.gui.utilities.Icons;

final class RowFactory extends AbstractEntryFactory {
    public final EnumBase create(String text, int ordinal) {
        ModeOption2 result = new ModeOption2(text, ordinal,
                                             Icons.DEFAULT_ICON.get());
        return result;
    }
}
