package unnamed;

/**
 * Supplies the data sources of a plot's primary and secondary axis.
 */
public interface ValueSourceFactory {

    /**
     * Source for the primary axis of the given panel type.
     */
    IntPair3 getPrimary(ModelInfo panelType);

    IntPair3 getSecondary(ModelInfo panelType);
}
