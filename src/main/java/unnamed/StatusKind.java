package unnamed;

import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Fixed set of status kinds, one per source; each constructor registers itself so fromSource can
 * find it.
 */
public final class StatusKind implements wmt.common.framework.AvailabilityDetails {


    /**
     * Filled by the constructor; every static initializer below must run before fromSource is
     * called with that source.
     */
    private static final Map byIdentity = new HashMap();
    private static final StatusKind defaultKind;

    static {
        defaultKind = new StatusKind(OptionType.NONE);
    }

    public static final StatusKind primaryKind = new StatusKind(OptionType.SINGLE);

    // these kinds are only registered for lookup by source
    static {
        // Built only for their side effect of registering in byIdentity.
        new StatusKind(OptionType.DOUBLE);
        new StatusKind(OptionType.TRIPLE);
        new StatusKind(OptionType.QUAD);
    }

    private static final StatusKind quinaryKind;

    static {
        quinaryKind = new StatusKind(OptionType.FIVE);
    }

    static {
        new StatusKind(OptionType.SIX);
    }

    private static final StatusKind septenaryKind;

    static {
        septenaryKind = new StatusKind(OptionType.SEVEN);
    }

    private static final StatusKind octonaryKind;

    static {
        octonaryKind = new StatusKind(Severity.OCTONARY);
    }

    private static final StatusKind warningKind;

    static {
        warningKind = new StatusKind(Severity.WARNING);
    }

    private static final StatusKind infoKind;

    static {
        infoKind = new StatusKind(Severity.INFO);
    }

    public static final StatusKind alternateKind;

    static {
        alternateKind = new StatusKind(Severity.ALTERNATE);
    }

    private static final StatusKind benignKind;

    static {
        benignKind = new StatusKind(Severity.BENIGN);
    }

    public static final StatusKind fallbackKind;

    static {
        // Fallback kind built from the icon provider rather than a severity, so isKnownSource is
        // false for it.
        fallbackKind = new StatusKind(IconProvider2.instance);
    }

    private final String label;
    private final String description;
    private final ImageIcon imageIcon;
    private final Labeled source;

    private StatusKind(Labeled source) {
        this.source = source;
        // Checked before the source is asked for its label, description and icon.
        Checks.requireNonNull(source);
        label = source.getLabel();
        description = source.getDescription();
        // The source's icon must be an ImageIcon or this cast throws while the class is
        // initialized.
        imageIcon = (ImageIcon) source.getIcon();
        Checks.requireNonNull(source, this);
        // A second kind built from an equal source would replace the first in the lookup map.
        byIdentity.put(source, this);
    }

    public final String getLabel() {
        return label;
    }

    public final String getText() {
        return description;
    }

    public final ImageIcon getImageIcon() {
        return imageIcon;
    }

    public static final StatusKind fromSource(Labeled x) {
        StatusKind kind;
        // Unregistered sources are rejected rather than mapped to a default.
        if ((kind = (StatusKind) byIdentity.get(x)) == null) {
            throw new IllegalArgumentException("Unknown status source: " + x + "!");
        }
        return kind;
    }

    /**
     * Determines whether this availability is the default, warning or
     * octonary kind.
     *
     * @return <code>true</code> if this availability is a primary
     * kind; <code>false</code> if otherwise
     */
    public final boolean isPrimaryKind() {
        return this == defaultKind || this == warningKind || this == octonaryKind;
    }

    /**
     * Determines whether this availability is the primary or alternate
     * kind.
     *
     * @return <code>true</code> if this availability is a secondary
     * kind; <code>false</code> if otherwise
     */
    public final boolean isSecondaryKind() {
        return this == primaryKind || this == alternateKind;
    }

    /**
     * Determines whether this availability is one of the primary,
     * alternate, info, warning, octonary or benign kinds.
     *
     * @return <code>true</code> if this availability is active
     * kind; <code>false</code> if otherwise
     */
    public final boolean isActiveKind() {
        return this == primaryKind || this == alternateKind || this == infoKind || this == warningKind || this == octonaryKind || this == benignKind;
    }

    /**
     * Determines whether this availability is the septenary or quinary
     * kind.
     *
     * @return <code>true</code> if this availability represents the
     * "failed" status; <code>false</code> if otherwise
     */
    public final boolean isFailedKind() {
        return this == septenaryKind || this == quinaryKind;
    }

    /** Whether the slot holds nothing to report (the default, warning or octonary kind). */
    public final boolean isEmpty() {
        return isPrimaryKind();
    }

    /** Whether the slot's module is run from the other end (the primary or alternate kind). */
    public final boolean isRemote() {
        return isSecondaryKind();
    }

    /** Whether the slot is in service (the active kinds). */
    public final boolean isFlagged() {
        return isActiveKind();
    }

    /** Whether the slot has failed and cannot be used (the failed kinds). */
    public final boolean isUnavailable() {
        return isFailedKind();
    }

    public final String toString() {
        return label + " (" + description + ")";
    }

    /**
     * Determines whether the source of this availability is a severity,
     * other than the one of the info kind.
     *
     * @return <code>true</code> if this availability comes from a
     * severity; <code>false</code> if otherwise
     */
    public final boolean isKnownSource() {
        // Info comes from a severity too but is deliberately excluded.
        return (source instanceof Severity && this != infoKind);
    }

    public final Icon getIcon() {
        return imageIcon;
    }
}
