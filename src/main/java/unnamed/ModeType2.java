/*
 * Two enumeration values: DEFAULT, labelled by the localized default-mode string and numbered 1,
 * and NMS_TYPE, labelled NMS and numbered 2.
 */
package unnamed;

public final class ModeType2 extends EnumBase
{
    public static final ModeType2 DEFAULT;
    public static final ModeType2 NMS_TYPE;
    
    private ModeType2(final String s, final int n) {
        super(s, n);
    }
    
    static {
        DEFAULT = new ModeType2(Strings.defaultModeLabel.format(new String[0]), 1);
        NMS_TYPE = new ModeType2("NMS", 2);
    }
}
