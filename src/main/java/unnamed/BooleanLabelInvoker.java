/*
 * Turns a Boolean into the true or false text from Messages; any other argument, null included,
 * becomes its String.valueOf text.
 */
package unnamed;

import portal.publishers.ReflectiveInvoker;

public final class BooleanLabelInvoker implements ReflectiveInvoker {
    public final Object invoke(Object arg) {
        if (arg instanceof Boolean) {
            Boolean enabled = (Boolean) arg;
            return !enabled.booleanValue() ? Messages.FALSE_TEXT.format() : Messages.TRUE_TEXT.format();
        } else {
            return String.valueOf(arg);
        }
    }
}
