/*
 * Defines five fixed diagnostic kinds. Each pairs two message texts with the Java class of the
 * values it describes. Instances exist only through the static block, because the constructor is
 * private. getLabel and toString return the first text, while equality and hashing use all three
 * fields.
 */
package portal.diagnostics.ethernet;

import unnamed.Messages;
import unnamed.ShelfSlot;
import unnamed.ViewMode;

public final class DiagnosticType {
    /**
     * Holds the first constructor argument, which the static block fills from a LABEL message;
     * getLabel and toString return it.
     */
    private final String width;
    /**
     * Holds the second constructor argument, which the static block fills from a DESCRIPTION
     * message; only equals and hashCode read it.
     */
    private final String label;
    /**
     * The type of the values this kind describes. Two kinds with identical texts but different
     * value classes are unequal.
     */
    private Class valueClass;

    public static final DiagnosticType DEFAULT_TYPE;
    public static final DiagnosticType SECONDARY_TYPE;
    public static final DiagnosticType PORT_TYPE;
    public static final DiagnosticType CHANNEL_TYPE;

    public static final DiagnosticType ISOLATION_TYPE;

    static {
        // The message texts are read once, when the class initialises, so each constant keeps the
        // texts of that moment.
        String labelText = Messages.LABEL_A.text();
        String description = Messages.DESCRIPTION_A.text();
        DEFAULT_TYPE = new DiagnosticType( labelText, description, Integer.class );

        labelText = Messages.LABEL_B.text();
        description = Messages.DESCRIPTION_B.text();
        SECONDARY_TYPE = new DiagnosticType( labelText, description, Integer.class );

        labelText = Messages.LABEL_C.text();
        description = Messages.DESCRIPTION_C.text();
        PORT_TYPE = new DiagnosticType( labelText, description, MacAddress.class );

        labelText = Messages.LABEL_D.text();
        description = Messages.DESCRIPTION_D.text();
        CHANNEL_TYPE = new DiagnosticType( labelText, description, ShelfSlot.class );

        labelText = Messages.LABEL_E.text();
        description = Messages.DESCRIPTION_E.text();
        ISOLATION_TYPE = new DiagnosticType( labelText, description, ViewMode.class );
    }

    /**
     * Argument order matters: the first text goes to width and the second to label.
     */
    private DiagnosticType( String width, String label, Class valueClass ) {
        this.width = width;
        this.valueClass = valueClass;
        this.label = label;
    }

    public final String getLabel() {
        return this.width;
    }

    public final String toString() {
        return width;
    }

    /**
     * Checks identity first, then requires the exact same class, then compares each field
     * null-safely.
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
     * Folds width, label and valueClass with the multiplier 31, counting null as 0. These are the
     * same fields equals compares, so equal instances hash alike.
     */
    public final int hashCode() {
        int height = width != null ? width.hashCode() : 0;
        height = 31 * height + ( label != null ? label.hashCode() : 0 );
        height = 31 * height + ( valueClass != null ? valueClass.hashCode() : 0 );
        return height;
    }

}
