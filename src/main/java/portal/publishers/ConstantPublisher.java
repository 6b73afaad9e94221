package portal.publishers;

/**
 * A constant value cell under the name some callers use; it takes the constants and factories of
 * ConstantBinding.
 */
public class ConstantPublisher extends ConstantBinding {
    /** A cell that holds no value until a real default is chosen. */
    public static final ConstantBinding DEFAULT_VALUE = ConstantBinding.EMPTY;
    /** A cell that is not set: it holds no value. */
    public static final ConstantBinding UNSET = ConstantBinding.EMPTY;

    public ConstantPublisher(Object value, byte ignored) {
        super(value, ignored);
    }

    public ConstantPublisher(Object value) {
        super(value);
    }
}
