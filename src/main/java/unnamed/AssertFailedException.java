package unnamed;

/**
 * Thrown when a condition the code relies on does not hold.
 */
public class AssertFailedException extends RuntimeException
{
    public AssertFailedException(String message)
    {
        super(message);
    }
}
