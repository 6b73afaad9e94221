/*
 * Produces the optional warning text about SyncE mode from a boolean flag cell and a mode cell,
 * recomputed on each operate call.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import syviza.definition.SynceArtMode;

final class WarningMessageOperation implements Operation2 {

    private ValueCell flag;
    private ValueCell value;

    WarningMessageOperation(final TabbedPageBuilder builder, final ValueCell flag, final ValueCell value) {
        this.flag = flag;
        this.value = value;
    }

    public Object operate() {
        final WarningMessageOperation dx;
        // When the flag is true the result carries the SyncE warning, with its first argument true
        // unless the mode equals SynceArtMode.OFF; a null mode counts as not OFF. When the flag is
        // false it is true with empty text, and a null flag fails on unboxing.
        if ((Boolean) flag.getValue()) {
            return new OptionalText(!SynceArtMode.OFF.equals(
                    (dx = this).value.getValue()), Strings.SYNCE_MODE_WARNING.get(new String[0]));
        } else {
            return new OptionalText(true, "");
        }
    }
}
