package unnamed;

import portal.publishers.ValueConverter;
import wmt.common.framework.ContextId;

public class AdConverter implements ValueConverter
{

  private final ContextId fallback;

  public AdConverter()
  {
    this(null);
  }

  public AdConverter(ContextId fallback){
    this.fallback = fallback;
  }

  /**
   * adState must not be null, since describe is called on it directly.
   */
  public String format(ContextId adState)
  {
    return adState.describe();
  }

  /**
   * With no fallback, a bad string raises IllegalArgumentException; with a fallback, that value is
   * returned in its place.
   */
  public ContextId parse(String s)
  {
    if (fallback == null) return ContextId.fromString(s);
    try
    {
      return ContextId.fromString(s);
    }
    catch (IllegalArgumentException iae)
    {
      return fallback;
    }
  }

  /**
   * The terminal's text read as a context (ValueConverter: from the source).
   */
  public Object invoke(Object value)
  {
    return parse((String) value);
  }

  /**
   * A context written as its text (ValueConverter: to the source).
   */
  public Object convert(Object value)
  {
    return format((ContextId) value);
  }
}
