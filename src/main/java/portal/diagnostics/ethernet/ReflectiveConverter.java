/*
 * Converts between Segment values and Decimals. invoke builds an instance of a given class through
 * its public constructor that takes a single Decimal, and convert returns a Segment's encoding.
 */
package portal.diagnostics.ethernet;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import portal.publishers.ReflectiveInvoker;
import portal.publishers.Segment;
import portal.publishers.ValueConverter;

import unnamed.Decimal;

/**
 * Segment to Decimal converter.
 */
public final class ReflectiveConverter implements ValueConverter,
    ReflectiveInvoker
{
  private Constructor constructor;

  public ReflectiveConverter(final Class newClass)
  {
    try
    {
      // Looked up once, at construction. A class without a public constructor taking exactly one
      // Decimal fails here with a RuntimeException that wraps NoSuchMethodException.
      constructor =
          newClass.getConstructor(new Class[]
          {
              Decimal.class
          });
    }
    catch (final NoSuchMethodException e)
    {
      throw new RuntimeException(e);
    }
  }

  /**
   * Create an instance of the configured class from the given value.
   * @return the new instance
   */
  public Object invoke(Object fromValue)
      throws IllegalAccessException,
      InstantiationException,
      InvocationTargetException
  {
    return constructor.newInstance(new Object[]
    {
      fromValue,
    });
  }

  public Object convert(final Object fromValue)
  {
    return ((Segment)fromValue).getEncoding();
  }
}
