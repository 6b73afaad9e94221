/*
 * Event that carries one text string, fixed at construction, from its source to listeners.
 */
package wmt.common.framework;

import java.util.EventObject;

public final class TextEvent extends EventObject {
    private final String text;

    public TextEvent(Object o, String text) {
        super(o);
        this.text = text;
    }

    public final String getText() {
        return this.text;
    }
}
