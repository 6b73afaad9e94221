/*
 * Enumeration with two values, number (0) and bool (1); VALUES is declared after both constants
 * and the static block comes after VALUES, so registration receives a copy holding both.
 */
package unnamed;

public final class ValueType2 extends AbstractEnum {
  public static final ValueType2 number = new ValueType2("number", 0);
  
  public static final ValueType2 bool = new ValueType2("bool", 1);
  
  private static final ValueType2[] VALUES = new ValueType2[] { number, bool };
  
  static {
    AbstractEnum.registerValues(VALUES.clone(), ValueType2.class);
  }
  
  private ValueType2(String paramString, int paramInt) {
    super(paramString, paramInt);
  }
}
