package portal.publishers;

/**
 * A constant value cell under the name some callers use; it takes the constants and factories of
 * ConstantBinding.
 */
public class ConstantPublishers extends ConstantBinding {
    public ConstantPublishers(Object value, byte ignored) {
        super(value, ignored);
    }

    public ConstantPublishers(Object value) {
        super(value);
    }
}
