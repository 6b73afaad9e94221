package unnamed;

/**
 * Shared scale function instances: typeA to typeC read the RSL period data, typeD to typeF the
 * high/low values, typeG to typeL the sample statistics.
 */
public final class FieldTypes
{

    public static final ScaleFunction typeA = new PeriodHighValue();
    public static final ScaleFunction typeB = new PeriodLowValue();
    public static final ScaleFunction typeC = new PeriodAverageValue();
    public static final ScaleFunction typeD = new RangeValueGetter();
    public static final ScaleFunction typeE = new WidthMeasure();
    public static final ScaleFunction typeF = new HeightMeasure();
    public static final ScaleFunction typeG = new RatioFunction();
    public static final ScaleFunction typeH = new ScaledHeightMeasure();
    public static final ScaleFunction typeI = new ScaledWidthMeasure();
    public static final ScaleFunction typeJ = new ScaledDurationValueReader();
    public static final ScaleFunction typeK = new HighCountValueReader();
    public static final ScaleFunction typeL = new LowCountValueReader();

}
