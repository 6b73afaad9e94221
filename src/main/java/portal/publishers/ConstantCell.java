package portal.publishers;

/**
 * A constant value cell under the name some callers use; it takes the constants and factories of
 * ConstantBinding.
 */
public class ConstantCell extends ConstantBinding {
    public ConstantCell(Object value, byte ignored) {
        super(value, ignored);
    }

    public ConstantCell(Object value) {
        super(value);
    }
}
