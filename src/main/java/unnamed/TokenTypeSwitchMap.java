/*
 * Maps TokenType ordinals to case numbers, 1 for identifier and 2 for number, leaving every other
 * entry 0.
 */
package unnamed;

/*packaged*/ final class TokenTypeSwitchMap
{
  static final int[] $SwitchMap$unnamed$TokenType = new int[TokenType.values().length];

  static
  {
    // A constant missing from TokenType is skipped by catching NoSuchFieldError.
    try
    {
      $SwitchMap$unnamed$TokenType[TokenType.identifier.ordinal()] = 1;
    }
    catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$unnamed$TokenType[TokenType.number.ordinal()] = 2;
    }
    catch (NoSuchFieldError ignored) {
    }
  }
}
