package wmt.common.components;

/**
 * A checked exception with an optional detail message.
 */
public class ComponentException extends Exception
{

    /**
     * Construct a new {@code ComponentException} with the specified {@code message}.
     *
     * @param  message the detail message
     */
    public ComponentException(String message)
    {
        // Passes the message to Exception so it is returned by getMessage.
        super(message);
    }


    /**
     * Construct an empty {@code ComponentException}.
     */
    public ComponentException()
    {
    }

}
