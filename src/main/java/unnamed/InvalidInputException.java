package unnamed;

public final class InvalidInputException extends IllegalArgumentException
{

  /**
   * Creates a default InvalidInputException with no message.
   */
  public InvalidInputException()
  {
    // No message; callers get a null detail message.
    super();
  }
  
  /**
   * Creates an InvalidInputException with the provided message.
   */
  public InvalidInputException(String message)
  {
    super(message);
  }
  
}
