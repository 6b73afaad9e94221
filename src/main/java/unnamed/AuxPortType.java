package unnamed;

/**
 * The kind of an auxiliary port: asynchronous or synchronous.
 */
public final class AuxPortType extends EnumBase {
    public static final AuxPortType ASYNC = new AuxPortType("Async", 1);
    public static final AuxPortType SYNC = new AuxPortType("Sync", 2);
    public static final EnumRegistry descriptor =
        new EnumRegistry("AuxPortType", AuxPortType.class, new ValueFactory2());

    AuxPortType(String name, int code) {
        super(name, code);
    }
}
