/*
 * Named enumeration of line codings, each a label with an integer code, created in the static
 * block after the EnumRegistry that describes the type.
 */
package wmt.common.framework;

import unnamed.Strings;
import unnamed.NamedEnumBase;
import unnamed.EnumRegistry;

public final class LineCoding extends NamedEnumBase {
    public static final EnumRegistry CODING_TYPE;
    public static final LineCoding NONE;
    /**
     * The coding a line falls back to when none of the offered codings applies: NONE.
     */
    public static final LineCoding DEFAULT;

    LineCoding(String label, int value) {
        super(label, value);
    }

    static {
        // The registry is built before any instance; only NONE is kept in a field, while the
        // codings AMI to HDB3 (codes 1 to 4) are constructed without being stored here.
        CODING_TYPE = new EnumRegistry(Strings.lineCodingTypeName.format(new String[0]), LineCoding.class, new ElementFactory());
        NONE = new LineCoding("NONE", 0);
        DEFAULT = NONE;
        new LineCoding("AMI", 1);
        new LineCoding("B8ZS", 2);
        new LineCoding("B3ZS", 3);
        new LineCoding("HDB3", 4);
    }
}
