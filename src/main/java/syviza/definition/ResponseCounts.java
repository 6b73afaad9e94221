package syviza.definition;

/**
 * How many interim responses a request for an object gets when it is answered locally.
 */
public final class ResponseCounts
{
    /**
     * One interim response for each child attached to the object; a scalar has none and gets only
     * the final response.
     */
    public static int of(ObjectDef definition)
    {
        return definition.getChildCollection().size();
    }

    private ResponseCounts()
    {
    }
}
