package syviza.definition;

/**
 * Identifier values that the terminal keeps for itself and a user may not set.
 */
public final class ReservedIds
{
    /** The id that stands for "not set": entering it shows the reserved-id message. */
    public static final Integer DEFAULT = Integer.valueOf(0);

    private ReservedIds()
    {
    }
}
