/*
 * Global registry of Label items shared through static state. confirm returns true at once when
 * nothing is registered; otherwise it shows an OptionsDialog and returns whether it was confirmed.
 */
package unnamed;

import java.awt.Frame;
import java.util.HashSet;
import java.util.Set;
import wmt.common.framework.Label;

public final class EventRegistry {
    static final EventRegistry INSTANCE = new EventRegistry();
    /**
     * One HashSet for the whole application; adding an item equal to one already present has no
     * effect.
     */
    static Set listeners = new HashSet();
    private static final String headline = Messages.CONFIRM_HEADLINE.format();
    /**
     * Both texts are formatted once, when the class loads.
     */
    private static final String detail = Messages.CONFIRM_DETAIL.format();

    static {
        Object[] args = {headline, detail};
    }

    private EventRegistry() {
    }

    public static void register(Label t) {
        listeners.add(t);
    }

    public static void unregister(Label t) {
        listeners.remove(t);
    }

    public static boolean confirm(Frame parent) {
        if (listeners.size() == 0) {
            return true;
        } else {
            OptionsDialog alert = new OptionsDialog(parent);
            alert.show();
            return alert.isConfirmed();
        }
    }

    // lists every registered item, followed by the closing prompt
    static String buildMessage() {
        StringBuffer buffer = new StringBuffer();
        // Order follows HashSet iteration and is unspecified; for example, two items A and B give
        // "A", a blank line, "B", a blank line, then the prompt.
        for (Label item : (Set<Label>) listeners) {
            buffer.append(item.toString());
            buffer.append("\n\n");
        }
        buffer.append(Messages.CONFIRM_PROMPT.format());
        return buffer.toString();
    }
}
