package portal.publishers;

/**
 * A constant value cell under the name some callers use; it takes the constants and factories of
 * ConstantBinding.
 */
public class ConstantBinding2 extends ConstantBinding {
    public ConstantBinding2(Object value, byte ignored) {
        super(value, ignored);
    }

    public ConstantBinding2(Object value) {
        super(value);
    }
}
