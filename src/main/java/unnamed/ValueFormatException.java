/*
 * Runtime exception for a bad value, carrying either a given message or the invalid-value prefix
 * followed by a space and the number.
 */
package unnamed;

public class ValueFormatException extends RuntimeException
{
  public ValueFormatException(String paramString)
  {
    super(paramString);
  }

  public ValueFormatException(int paramInt)
  {
    super(new StringBuffer().append(Strings.invalidValuePrefix.format(new String[0])).append(" ").append(paramInt).toString());
  }
}
