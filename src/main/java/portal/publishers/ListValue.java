package portal.publishers;

/**
 * A constant list value cell under the name some callers use; it takes the constants and
 * factories of ConstantBinding.
 */
public class ListValue extends ConstantBinding {
    public ListValue(Object value, byte ignored) {
        super(value, ignored);
    }
}
