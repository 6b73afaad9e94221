/*
 * Defines the capacity entries as one fixed set of objects, each built from a display name and an
 * integer code from 0 to 109, with an empty config array. A field initializer builds code 0. The
 * first static block then builds codes 1 to 109 in ascending order and stores thirteen of them in
 * public constants. A final static block creates the registry. Java runs these initializers in
 * textual order, so every entry exists before typeInfo is assigned.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumRegistry;

public final class CapacityType extends EnumBase
{
    /**
     * Built by its own field initializer ahead of the static block, so code 0 is the first entry
     * created for this type.
     */
    public static final CapacityType none          = new CapacityType( "None", 0, new ConfigMapBuilder[ 0 ] );
    /**
     * These constants are blank finals: the static block below must assign each exactly once, or
     * the class does not compile.
     */
    public static final CapacityType etsi_28Mhz;
    public static final CapacityType oc3x1;
    public static final CapacityType stm1x1e1;
    public static final CapacityType etsi56Mhz;
    public static final CapacityType ansi5Mhz;
    public static final CapacityType ansi10Mhz;
    public static final CapacityType ansi20Mhz;
    public static final CapacityType ansi30Mhz;
    public static final CapacityType ansi40Mhz;
    public static final CapacityType ansi50Mhz;
    public static final CapacityType ansi80Mhz;
    public static final CapacityType genericEtsi;
    public static final CapacityType genericAnsi;
    /**
     * Assigned only in the last static block, after every entry has been built.
     */
    public static final EnumRegistry typeInfo;
    
    static
    {
        // Entries without a constant are kept in no field here; only their construction matters.
        new CapacityType( "8xE1", 1, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "16xE1", 2, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "32xE1", 3, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "4xDS1", 4, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "8xDS1", 5, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "12xDS1", 6, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "28xDS1", 7, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "1xE3", 8, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "2xE3", 9, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "3xE3", 10, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "4xE3", 11, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "5xE3", 12, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "6xE3", 13, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "7xE3", 14, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "8xE3", 15, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "1xDS3", 16, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "2xDS3", 17, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "3xDS3", 18, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "4xDS3", 19, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "5xDS3", 20, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "6xDS3", 21, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "1xSTM1", 22, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "2xSTM1", 23, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "10BaseT", 24, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "100BaseT", 25, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "1GigEth", 26, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "14xDS1", 27, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "16xDS1", 28, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "1xOC3", 29, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "2xOC3", 30, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "4xE1", 31, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "48xE1", 32, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "64xE1", 33, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "56xDS1", 34, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "84xDS1", 35, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "75xE1", 36, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "1xOC192", 37, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "5xE1", 38, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "10xE1", 39, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "20xE1", 40, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "40xE1", 41, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "52xE1", 42, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "32xDS1", 43, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "70xDS1", 44, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "100xDS1", 45, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "106xE1", 46, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "127xDS1", 47, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "27xE1", 48, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "61xDS1", 49, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "93xE1", 50, new ConfigMapBuilder[ 0 ] );
        // Display names repeat across codes: "1xSTM1" is used for both 22 and 51, so two entries
        // can share a name and only the code tells them apart.
        new CapacityType( "1xSTM1", 51, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "100xE1", 52, new ConfigMapBuilder[ 0 ] );
        // This constant holds code 53; a later entry with the same name "28MHz ETSI" has code 105,
        // so the constant and that entry are different objects.
        etsi_28Mhz    = new CapacityType( "28MHz ETSI", 53, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "256Mbps ETSI", 54, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "312Mbps ETSI", 55, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "357Mbps ETSI", 56, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "190Mbps ANSI", 57, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "262Mbps ANSI", 58, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "326Mbps ANSI", 59, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "356Mbps ANSI", 60, new ConfigMapBuilder[ 0 ] );
        // oc3x1 refers to code 61, not to the earlier "1xOC3" entry with code 29.
        oc3x1         = new CapacityType( "1xOC3", 61, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "2xE1", 62, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "14MHz ETSI", 63, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "7MHz ETSI", 64, new ConfigMapBuilder[ 0 ] );
        // stm1x1e1 holds code 65, while code 102 also carries the name "1xSTM1+E1".
        stm1x1e1      = new CapacityType( "1xSTM1+E1", 65, new ConfigMapBuilder[ 0 ] );
        etsi56Mhz    = new CapacityType( "56MHz ETSI", 66, new ConfigMapBuilder[ 0 ] );
        // The seven numbered bandwidth constants from here take consecutive codes 67 to 73.
        ansi5Mhz     = new CapacityType( "5MHz ANSI", 67, new ConfigMapBuilder[ 0 ] );
        ansi10Mhz    = new CapacityType( "10MHz ANSI", 68, new ConfigMapBuilder[ 0 ] );
        ansi20Mhz    = new CapacityType( "20MHz ANSI", 69, new ConfigMapBuilder[ 0 ] );
        ansi30Mhz    = new CapacityType( "30MHz ANSI", 70, new ConfigMapBuilder[ 0 ] );
        ansi40Mhz    = new CapacityType( "40MHz ANSI", 71, new ConfigMapBuilder[ 0 ] );
        ansi50Mhz    = new CapacityType( "50MHz ANSI", 72, new ConfigMapBuilder[ 0 ] );
        ansi80Mhz    = new CapacityType( "80MHz ANSI", 73, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "1xOC768", 74, new ConfigMapBuilder[ 0 ] );
        // genericEtsi and genericAnsi take codes 75 and 76, directly after the unnamed code 74.
        genericEtsi   = new CapacityType( "Generic ETSI", 75, new ConfigMapBuilder[ 0 ] );
        genericAnsi  = new CapacityType( "Generic ANSI", 76, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "29xDS1", 77, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "87xDS1", 78, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "36xDS1", 79, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "115xDS1", 80, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "21xDS1", 81, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "115xDS1", 82, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "51xE1", 83, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "14xE1", 84, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "15xE1", 85, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "28xE1", 86, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "31xE1", 87, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "165xDS1", 88, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "178xE1", 89, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "40MHz ETSI", 90, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "2xSTM1+E1", 91, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "88xE1", 92, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "130xE1", 93, new ConfigMapBuilder[ 0 ] );
        // Later codes reuse earlier names: "75xE1" is code 36 and again code 94, so a name alone
        // does not identify one entry.
        new CapacityType( "75xE1", 94, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "207xDS1", 95, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "64xE1", 96, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "87xDS1", 97, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "115xDS1", 98, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "165xDS1", 99, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "100xDS1", 100, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "151xDS1", 101, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "1xSTM1+E1", 102, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "2xSTM1+E1", 103, new ConfigMapBuilder[ 0 ] );
        // Codes 104, 105, 106, 108 and 109 repeat names held by constants, for example "50MHz
        // ANSI" matches ansi50Mhz at 72; the constants keep the lower codes.
        new CapacityType( "50MHz ANSI", 104, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "28MHz ETSI", 105, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "56MHz ETSI", 106, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "40MHz ETSI", 107, new ConfigMapBuilder[ 0 ] );
        new CapacityType( "30MHz ANSI", 108, new ConfigMapBuilder[ 0 ] );
        // Code 109 is the last and highest code built.
        new CapacityType( "40MHz ANSI", 109, new ConfigMapBuilder[ 0 ] );
    }
    
    /**
     * Package-private, so only code in this package can add entries; the name and code go to the
     * base constructor before configs are set.
     */
    CapacityType( final String name, final int code, final ConfigMapBuilder[] configmap )
    {
        super( name, code );
        
        // Every call site in this class passes an empty ConfigMapBuilder array, so buildMap
        // receives zero builders each time.
        this.setConfigs( ConfigMapBuilder.buildMap( configmap ) );
    }
    
    static
    {
        // Runs after the block above, so all 110 entries, codes 0 to 109, already exist when the
        // registry is created.
        typeInfo = new EnumRegistry( "CapacityType", CapacityType.class, new IfcOperatingModeFactory() );
    }
}
