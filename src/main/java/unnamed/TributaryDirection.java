/*
 * Enumerates three tributary directions with ordinals 0 to 2; NONE has a fixed name, the other two
 * take theirs from Strings, and all are registered in an EnumRegistry that uses
 * TributaryDirectionFactory.
 */
package unnamed;

public final class TributaryDirection extends EnumBase {
  public final static TributaryDirection NONE = new TributaryDirection(
      "None", 0);
  public final static TributaryDirection OPTION_ONE = new TributaryDirection(
      Strings.DIRECTION_OPTION_ONE.format( new String[] { } ), 1);
  public final static TributaryDirection OPTION_TWO = new TributaryDirection(
      Strings.DIRECTION_OPTION_TWO.format( new String[] { } ), 2);

  TributaryDirection(String name, int ordinal) {
    super(name, ordinal);
  }

  /**
   * Declared after the constants, so static initialization creates all three before the registry.
   */
  public final static EnumRegistry DIRECTION_TYPE = 
      new EnumRegistry("TributaryDircetion", TributaryDirection.class, new TributaryDirectionFactory() );
}
