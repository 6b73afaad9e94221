package unnamed;

/**
 * Shared scale function instances; typeJ to typeL are readers rather than ScaleType classes.
 */
public final class FieldTypes
{

    public static final ScaleFunction typeA = new ScaleTypeA();
    public static final ScaleFunction typeB = new ScaleTypeB();
    public static final ScaleFunction typeC = new ScaleTypeC();
    public static final ScaleFunction typeD = new ScaleTypeD();
    public static final ScaleFunction typeE = new ScaleTypeE();
    public static final ScaleFunction typeF = new ScaleTypeF();
    public static final ScaleFunction typeG = new ScaleTypeG();
    public static final ScaleFunction typeH = new ScaleTypeH();
    public static final ScaleFunction typeI = new ScaleTypeI();
    public static final ScaleFunction typeJ = new DividedGValueReader();
    public static final ScaleFunction typeK = new PlainEValueReader();
    public static final ScaleFunction typeL = new FieldFValueReader();

}
