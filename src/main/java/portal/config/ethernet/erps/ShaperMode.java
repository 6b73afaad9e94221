/*
 * Three shaper modes, disabled, fifo and rate, with codes 0 to 2 and labels from Strings,
 * registered in a static block with an EnumRegistry and a ShaperModeFactory. The LabelFormatter
 * constructors format the label with no arguments, while the String constructor takes a finished
 * label.
 */
package portal.config.ethernet.erps;

import unnamed.EnumBase;
import unnamed.EnumRegistry;
import unnamed.LabelFormatter;
import unnamed.Strings;

public final class ShaperMode extends EnumBase
{
    public static ShaperMode disabledMode = new ShaperMode(Strings.disabledModeLabel, 0, (byte) 0);

    public static ShaperMode fifoMode = new ShaperMode(Strings.fifoModeLabel, 1, (byte) 0);

    public static ShaperMode rateMode = new ShaperMode(Strings.rateModeLabel, 2, (byte) 0);

    private ShaperMode(final LabelFormatter label, final int mode, byte b)
    {
        super(label.format(new String[0]), mode);
    }

    ShaperMode(final String label, final int mode)
    {
        super(label, mode);
    }

    ShaperMode(final LabelFormatter label, final int mode)
    {
        this(label, mode, (byte) 0);
    }

    static
    {
        new EnumRegistry("ShaperMode", ShaperMode.class, new ShaperModeFactory());
    }
}
