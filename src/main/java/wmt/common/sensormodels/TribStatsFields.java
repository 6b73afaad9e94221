/*
 * Describes a record of five fields laid out from offset 0. Static initialization builds the named
 * columns, the public statPublishers and names arrays and the five field definitions. Each
 * constructor call then stamps those shared definitions with offsets through a FieldLayout.
 * getSize, getCount and getName return constants or a formatted name.
 */
package wmt.common.sensormodels;

import portal.publishers.Checkable;
import portal.publishers.NamedColumn;

import unnamed.Strings;

public final class TribStatsFields implements FieldGroup
{
    private final FieldLayout layout = new FieldLayout(0);
    private static Checkable tribInFrames;
    private static Checkable tribInFrameErrors;
    private static Checkable tribInHdlcFrameErrors;
    private static Checkable tribOutFrames;
    private static Checkable timestamp;
    public static Checkable[] statPublishers;
    public static String[] names;
    private static FieldDefinition tribField1;
    private static FieldDefinition tribField2;
    private static FieldDefinition tribField3;
    private static FieldDefinition tribField4;
    private static FieldDefinition tribField5;


    static
    {
        // TRIB_NAME is constructed without a reference and is not part of statPublishers.
        new NamedColumn("TRIB_NAME", false);
        tribInFrames = new NamedColumn("TRIB_IN_FRAMES", false);
        tribInFrameErrors = new NamedColumn("TRIB_IN_FRAME_ERRORS", false);
        tribInHdlcFrameErrors = new NamedColumn("TRIB_IN_HDLC_FRAME_ERRORS", false);
        tribOutFrames = new NamedColumn("TRIB_OUT_FRAMES", false);
        timestamp = new NamedColumn("TIMESTAMP", false);

        // Five columns in the order listed, with the timestamp last.
        TribStatsFields.statPublishers = new Checkable[] { tribInFrames, tribInFrameErrors, tribInHdlcFrameErrors, tribOutFrames, timestamp};

        // Filled before the definitions below because each definition reads its name and
        // description from this array, index 0 to 4.
        TribStatsFields.names = new String[] { Strings.TRIB_FIELD_1_NAME.format(), Strings.TRIB_FIELD_2_NAME.format(), Strings.TRIB_FIELD_3_NAME.format(), Strings.TRIB_FIELD_4_NAME.format(), Strings.TRIB_FIELD_5_NAME.format() };

        tribField1 = new FieldDefinition(1, 8, FieldDefinition.typeSix, TribStatsFields.names[0], TribStatsFields.names[0], false, false);
        tribField2 = new FieldDefinition(2, 8, FieldDefinition.typeSix, TribStatsFields.names[1], TribStatsFields.names[1], false, false);
        tribField3 = new FieldDefinition(3, 8, FieldDefinition.typeSix, TribStatsFields.names[2], TribStatsFields.names[2], false, false);
        tribField4 = new FieldDefinition(4, 8, FieldDefinition.typeSix, TribStatsFields.names[3], TribStatsFields.names[3], false, false);
        // The fifth definition takes 7 as its first argument, not 5.
        tribField5 = new FieldDefinition(7, 8, FieldDefinition.typeSix, TribStatsFields.names[4], TribStatsFields.names[4], false, false);
    }


    /**
     * With 8-unit fields the offsets come out 0, 8, 16, 24 and 32; since the definitions are
     * static, every construction writes these again.
     */
    public TribStatsFields()
    {
        this.layout.add(tribField1);
        this.layout.add(tribField2);
        this.layout.add(tribField3);
        this.layout.add(tribField4);
        this.layout.add(tribField5);
    }


    public final FieldDefinition[] getFields()
    {
        return (this.layout.toArray());
    }


    public final int getSize()
    {
        return 56;
    }


    public final int getCount()
    {
        return 8;
    }


    public final String getName()
    {
        return Strings.TRIB_STATS_NAME.format();
    }
}
