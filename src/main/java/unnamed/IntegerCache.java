package unnamed;

/*packaged*/ final class IntegerCache
{
  /**
   * Boxed values for -128 to 127, stored at index value plus 128.
   */
  static final Integer[] cache = new Integer[256];

  static
  {
    for (int i = -128; i <= 127; i++)
      cache[(i + 128)] = new Integer(i);
  }

  /**
   * The cached box for -128 to 127, a new one otherwise.
   */
  static Integer valueOf(int i)
  {
    if (i >= -128 && i <= 127)
      return cache[(i + 128)];
    return new Integer(i);
  }
}
