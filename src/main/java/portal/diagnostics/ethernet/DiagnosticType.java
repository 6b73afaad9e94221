package portal.diagnostics.ethernet;

import unnamed.Messages;
import unnamed.ShelfSlot;
import unnamed.ViewMode;

/**
 * Immutable set of diagnostic kinds, each pairing two message texts with the class of value it
 * carries; instances exist only as the constants below.
 */
public final class DiagnosticType {
    private final String width;
    private final String label;
    private Class valueClass;

    public static final DiagnosticType DEFAULT_TYPE;
    public static final DiagnosticType SECONDARY_TYPE;
    public static final DiagnosticType PORT_TYPE;
    public static final DiagnosticType CHANNEL_TYPE;

    public static final DiagnosticType ISOLATION_TYPE;

    // cached class literals, filled on first use
    private static Class portModelClass;
    private static Class shelfSlotClass;
    private static Class integerClass;
    private static Class viewModeClass;

    static {
        String labelText = Messages.LABEL_A.text();
        String description = Messages.DESCRIPTION_A.text();
        // Each constant fills its class cache on first need, so later constants with the same
        // value class reuse it (SECONDARY_TYPE reuses the Integer class set for DEFAULT_TYPE).
        Class type = integerClass;
        if ( type == null ) {
            // Taking the component type of an empty array yields the class object for Integer.
            type = new Integer[0].getClass().getComponentType();
            integerClass = type;
        }
        DEFAULT_TYPE = new DiagnosticType( labelText, description, type );

        labelText = Messages.LABEL_B.text();
        description = Messages.DESCRIPTION_B.text();
        type = integerClass;
        if ( type == null ) {
            type = new Integer[0].getClass().getComponentType();
            integerClass = type;
        }
        SECONDARY_TYPE = new DiagnosticType( labelText, description, type );

        labelText = Messages.LABEL_C.text();
        description = Messages.DESCRIPTION_C.text();
        type = portModelClass;
        if ( type == null ) {
            type = new MacAddress[0].getClass().getComponentType();
            portModelClass = type;
        }
        PORT_TYPE = new DiagnosticType( labelText, description, type );

        labelText = Messages.LABEL_D.text();
        description = Messages.DESCRIPTION_D.text();
        type = shelfSlotClass;
        if ( type == null ) {
            type = new ShelfSlot[0].getClass().getComponentType();
            shelfSlotClass = type;
        }
        CHANNEL_TYPE = new DiagnosticType( labelText, description, type );

        labelText = Messages.LABEL_E.text();
        description = Messages.DESCRIPTION_E.text();
        type = viewModeClass;
        if ( type == null ) {
            type = new ViewMode[0].getClass().getComponentType();
            viewModeClass = type;
        }
        ISOLATION_TYPE = new DiagnosticType( labelText, description, type );
    }

    /**
     * The first argument is stored as width and is what getLabel and toString return; the second
     * goes into label, which only equals and hashCode read.
     */
    private DiagnosticType( String width, String label, Class valueClass ) {
        this.width = width;
        this.valueClass = valueClass;
        this.label = label;
    }

    /**
     * Returns width, not the label field.
     */
    public final String getLabel() {
        return this.width;
    }

    public final String toString() {
        return width;
    }

    /**
     * Two types are equal only when value class, label and width all match; null fields match only
     * other null fields.
     */
    public final boolean equals( Object o ) {
        if ( this == o ) {
            return true;
        }
        if ( o == null || getClass() != o.getClass() ) {
            return false;
        }
        DiagnosticType limit = (DiagnosticType) o;
        if ( valueClass != null ? !valueClass.equals( limit.valueClass ) : limit.valueClass != null ) {
            return false;
        }
        if ( label != null ? !label.equals( limit.label ) : limit.label != null ) {
            return false;
        }
        return width != null ? width.equals( limit.width ) : limit.width == null;
    }

    /**
     * Combines the same three fields as equals, so equal types hash alike.
     */
    public final int hashCode() {
        int height = width != null ? width.hashCode() : 0;
        height = 31 * height + ( label != null ? label.hashCode() : 0 );
        height = 31 * height + ( valueClass != null ? valueClass.hashCode() : 0 );
        return height;
    }

}
