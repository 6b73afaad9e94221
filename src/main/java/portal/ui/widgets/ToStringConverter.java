package portal.ui.widgets;

/**
 * Converts any object to its string form; a null argument throws NullPointerException.
 */
final class ToStringConverter implements portal.publishers.ReflectiveInvoker {
    public final Object invoke(Object o) {
        return o.toString();
    }
}
