package unnamed;

/**
 * Holds four border modes that are applied to a diagram.
 */
public final class ValueQuad {

    /**
     * The position 1 of the structure.
     */
    private final BorderMode first;

    /**
     * The position 3 of the structure.
     */
    private final BorderMode third;

    /**
     * The position 2 of the structure.
     */
    private final BorderMode second;

    /**
     * The position 4 of the structure.
     */
    private final BorderMode fourth;

    /**
     * Creates a structure of four border modes.
     *
     * @param first the value of the component in position 1
     * @param second the value of the component in position 2
     * @param third the value of the component in position 3
     * @param fourth the value of the component in position 4
     */
    public ValueQuad(BorderMode first,
            BorderMode second,
            BorderMode third,
            BorderMode fourth) {

        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Draws the border states.
     *
     * @param connector the connector to apply the states to.
     */
    public void applyTo(UnitLinkDiagram connector) {
        // The modes are passed in position order 1 to 4, whatever order the fields are declared
        // in.
        UnitLinkDiagram.setModes(connector, first, second,
                                              third, fourth);
    }

}
