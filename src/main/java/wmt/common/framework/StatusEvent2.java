/*
 * Event carrying a numeric code and an array of names from its source; getNames returns the very
 * array passed to the constructor, not a copy.
 */
package wmt.common.framework;

import java.util.EventObject;

import unnamed.Strings;

public final class StatusEvent2 extends EventObject {
    private String[] names;
    private int      code;

    public StatusEvent2(Object source, String clientId, int code, String[] names) {
        super(source);
        Strings.statusEventPrimaryText.format(new String[0]);
        Strings.statusEventSecondaryText.format(new String[0]);
        Strings.statusEventDetailText.format(new String[0]);
        this.code = code;
        this.names = names;
    }

    public final int getCode() {
        return this.code;
    }

    public final String[] getNames() {
        return this.names;
    }
}
