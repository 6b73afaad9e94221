package unnamed;

/**
 * Thrown when a value is refused by the model it is set on, for example one outside its bounds.
 */
public final class InvalidValueException extends IllegalArgumentException
{
  public InvalidValueException()
  {
    super();
  }

  public InvalidValueException(String message)
  {
    super(message);
  }
}
