/*
 * Defines a closed set of four priorities, each with a display name and a short name. The display
 * names of PRIVATE, SECONDARY and PROTECTED, and SECONDARY's short name, come from Strings at
 * class initialization; toString gives the display name.
 */
package wmt.common.components;

import unnamed.Strings;

public final class Priority {

    /**
     * The private constructor limits instances to the constants below, so code such as
     * SensorDataService can compare priorities with ==.
     */
    private Priority(String name, String shortName) {
        this.shortName = shortName;
        this.name = name;
    }
    public String getName() {
        return name;
    }
    public String toString() {
        return name;
    }
    public String getShortName() {
        return shortName;
    }

    private String name;
    private String shortName;
    public static final Priority NONE = new Priority("None", "None");
    public static final Priority PRIVATE;
    public static final Priority SECONDARY;
    public static final Priority PROTECTED;

    static  {
        PRIVATE = new Priority(Strings.PRIVATE_PRIORITY_NAME.format(new String[0]), "Pri.");
        SECONDARY = new Priority(Strings.SECONDARY_PRIORITY_NAME.format(new String[0]), Strings.SECONDARY_PRIORITY_SHORT_NAME.format(new String[0]));
        PROTECTED = new Priority(Strings.PROTECTED_PRIORITY_NAME.format(new String[0]), "Prot.");
    }
}
