/*
 * Entry factory that builds a TimeSpan from the given name and integer.
 */
package unnamed;

final class Handler2 extends AbstractEntryFactory
{
  public final EnumBase create(String paramString, int paramInt)
  {
    return new TimeSpan(paramString, paramInt);
  }
}
