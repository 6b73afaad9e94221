/*
 * Describes a packed bundle statistics record of eighteen fields laid out at fixed offsets. Static
 * initialization builds the shared field definitions. Each constructor call then feeds them, with
 * gaps, through a FieldLayout that starts at offset 16 and stamps each definition with its offset.
 * getFields returns the definitions in layout order, and getSize, getCount and getName return
 * constants or a formatted name.
 */
package wmt.common.sensormodels;

import portal.publishers.NamedColumn;

import unnamed.Strings;

public final class BundleStatsFields implements FieldGroup
{
    /**
     * Starts at 16, so no field is placed in the first 16 units of the record.
     */
    private final FieldLayout layout = new FieldLayout(16);

    /**
     * Static blocks and static fields initialize in source order, so this column is built before
     * any field definition.
     */
    static
    {
        new NamedColumn("NCM_MLPPP_BUNDLE_STATS_PACKED_DATA", false);
    }

    /**
     * These definitions are static and shared by every instance, so each constructor call writes
     * their offsets again; the sequence of adds is fixed, so the values come out the same each
     * time.
     */
    public static final FieldDefinition bundleField01 = new FieldDefinition(1, 8, FieldDefinition.typeFour, Strings.BUNDLE_FIELD_01_NAME.format(), Strings.BUNDLE_FIELD_01_DESCRIPTION.format(), false, false);
    public static final FieldDefinition bundleField02 = new FieldDefinition(2, 8, FieldDefinition.typeFour, Strings.BUNDLE_FIELD_02_NAME.format(), Strings.BUNDLE_FIELD_02_DESCRIPTION.format(), false, false);
    public static final FieldDefinition bundleField03 = new FieldDefinition(3, 8, FieldDefinition.typeFour, Strings.BUNDLE_FIELD_03_NAME.format(), Strings.BUNDLE_FIELD_03_DESCRIPTION.format(), false, false);
    public static final FieldDefinition bundleField04 = new FieldDefinition(4, 8, FieldDefinition.typeFour, Strings.BUNDLE_FIELD_04_NAME.format(), Strings.BUNDLE_FIELD_04_DESCRIPTION.format(), false, false);
    public static final FieldDefinition bundleField05 = new FieldDefinition(5, 8, FieldDefinition.typeFour, Strings.BUNDLE_FIELD_05_NAME.format(), Strings.BUNDLE_FIELD_05_DESCRIPTION.format(), false, false);
    public static final FieldDefinition bundleField06 = new FieldDefinition(6, 8, FieldDefinition.typeFour, Strings.BUNDLE_FIELD_06_NAME.format(), Strings.BUNDLE_FIELD_06_DESCRIPTION.format(), false, false);
    public static final FieldDefinition bundleField07 = new FieldDefinition(7, 8, FieldDefinition.typeFour, Strings.BUNDLE_FIELD_07_NAME.format(), Strings.BUNDLE_FIELD_07_DESCRIPTION.format(), false, false);
    public static final FieldDefinition bundleField08 = new FieldDefinition(8, 8, FieldDefinition.typeFour, Strings.BUNDLE_FIELD_08_NAME.format(), Strings.BUNDLE_FIELD_08_DESCRIPTION.format(), false, false);
    /**
     * Its description gets one trailing space appended to the formatted text; field 14 does the
     * same.
     */
    public static final FieldDefinition bundleField09 = new FieldDefinition(9, 8, FieldDefinition.typeFour, Strings.BUNDLE_FIELD_09_NAME.format(), Strings.BUNDLE_FIELD_09_DESCRIPTION.format() + " ", false, false);
    public static final FieldDefinition bundleField10 = new FieldDefinition(10, 8, FieldDefinition.typeFour, Strings.BUNDLE_FIELD_10_NAME.format(), Strings.BUNDLE_FIELD_10_DESCRIPTION.format(), false, false);
    public static final FieldDefinition bundleField11 = new FieldDefinition(11, 8, FieldDefinition.typeFour, Strings.BUNDLE_FIELD_11_NAME.format(), Strings.BUNDLE_FIELD_11_DESCRIPTION.format(), false, false);
    public static final FieldDefinition bundleField12 = new FieldDefinition(12, 8, FieldDefinition.typeFour, Strings.BUNDLE_FIELD_12_NAME.format(), Strings.BUNDLE_FIELD_12_DESCRIPTION.format(), false, false);
    public static final FieldDefinition bundleField13 = new FieldDefinition(13, 8, FieldDefinition.typeFour, Strings.BUNDLE_FIELD_13_NAME.format(), Strings.BUNDLE_FIELD_13_DESCRIPTION.format(), false, false);
    public static final FieldDefinition bundleField14 = new FieldDefinition(14, 8, FieldDefinition.typeFour, Strings.BUNDLE_FIELD_14_NAME.format(), Strings.BUNDLE_FIELD_14_DESCRIPTION.format() + " ", false, false);
    public static final FieldDefinition bundleField15 = new FieldDefinition(15, 8, FieldDefinition.typeFour, Strings.BUNDLE_FIELD_15_NAME.format(), Strings.BUNDLE_FIELD_15_DESCRIPTION.format(), false, false);
    public static final FieldDefinition bundleField16 = new FieldDefinition(16, 8, FieldDefinition.typeFour, Strings.BUNDLE_FIELD_16_NAME.format(), Strings.BUNDLE_FIELD_16_DESCRIPTION.format(), false, false);
    public static final FieldDefinition bundleField17 = new FieldDefinition(17, 8, FieldDefinition.typeFour, Strings.BUNDLE_FIELD_17_NAME.format(), Strings.BUNDLE_FIELD_17_DESCRIPTION.format(), false, false);
    public static final FieldDefinition bundleField18 = new FieldDefinition(18, 8, FieldDefinition.typeFour, Strings.BUNDLE_FIELD_18_NAME.format(), Strings.BUNDLE_FIELD_18_DESCRIPTION.format(), false, false);

    /**
     * Field 19 is built here without a reference and is never added to the layout, so getFields
     * does not return it.
     */
    static
    {
        new FieldDefinition(19, 8, FieldDefinition.typeFour, "Timestamp", "Timestamp", false, false);
    }


    public BundleStatsFields()
    {
        this.layout.add(bundleField01);
        this.layout.add(bundleField02);
        this.layout.add(bundleField03);
        this.layout.add(bundleField04);
        this.layout.add(bundleField05);
        // advance moves the offset without adding an entry, leaving a gap between fields 05 and
        // 06.
        this.layout.advance(8);
        this.layout.add(bundleField06);
        this.layout.add(bundleField07);
        this.layout.add(bundleField08);
        this.layout.add(bundleField09);
        this.layout.advance(16);
        this.layout.add(bundleField10);
        this.layout.add(bundleField11);
        this.layout.add(bundleField12);
        this.layout.add(bundleField13);
        this.layout.add(bundleField14);
        this.layout.advance(16);
        this.layout.add(bundleField15);
        this.layout.add(bundleField16);
        this.layout.add(bundleField17);
        this.layout.add(bundleField18);

        // With fields of 8 units each, offsets run 16 to 48 for fields 01 to 05, 64 to 88 for 06
        // to 09, 112 to 144 for 10 to 14 and 168 to 192 for 15 to 18. The last field ends at 200,
        // and this 312-unit gap brings the offset to 512, the value getSize reports.
        this.layout.advance(312);
    }


    /**
     * Each call returns a new array built from the layout list, in the order the fields were
     * added.
     */
    public final FieldDefinition[] getFields()
    {
        return (this.layout.toArray());
    }


    public final int getSize()
    {
        return 512;
    }


    public final int getCount()
    {
        return 2;
    }


    public final String getName()
    {
        return Strings.BUNDLE_STATS_NAME.format();
    }
}
