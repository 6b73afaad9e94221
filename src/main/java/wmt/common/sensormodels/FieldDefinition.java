/*
 * Describes one field of a record layout: label, help text, category header, optional flag, and a
 * value that holds Integer.MIN_VALUE until the package-private setValue assigns it. The static
 * GroupHeader constants supply categories numbered 1 to 6 and 8.
 */
package wmt.common.sensormodels;

import unnamed.GroupHeader;
import unnamed.Strings;

public final class FieldDefinition
{

  private final int size;
  private final String label;
  private final GroupHeader category;
  private final String helpText;
  private final boolean optional;
  /**
   * Integer.MIN_VALUE marks a value not yet set, and getValue asserts against it.
   */
  private int value = Integer.MIN_VALUE;

  public static final GroupHeader typeOne =
    new GroupHeader( 1, Strings.ET.a( new String[0] ) );
  public static final GroupHeader typeThree =
    new GroupHeader( 3, Strings.amO.a( new String[0] ) );
  public static final GroupHeader typeTwo =
    new GroupHeader( 2, Strings.qf.a( new String[0] ) );
  public static final GroupHeader typeFour =
    new GroupHeader( 4, Strings.zv.a( new String[0] ) );
  /**
   * Kinds 5 and 6 share the same Strings entry but carry different numbers.
   */
  public static final GroupHeader typeFive =
    new GroupHeader( 5, Strings.NI.a( new String[0] ) );
  public static final GroupHeader typeSix =
    new GroupHeader( 6, Strings.NI.a( new String[0] ) );

  // Kind 7 is created but not kept.
  static
  {
    // Constructing kind 7 here runs any side effects the GroupHeader constructor has, even though no
    // reference is kept.
    new GroupHeader( 7, Strings.zw.a( new String[0] ) );
  }

  public static final GroupHeader typeEight =
    new GroupHeader( 8, Strings.Kg.a( new String[0] ) );


  /**
   * CONSTRUCTOR
   **/
  public FieldDefinition( int size0, int size1, GroupHeader category0, String label0,
                          String helpText0, boolean was, boolean optional0 )
  {
    super();
    // Size is fixed at 8 whatever is passed. size0, size1 and was are not stored.
    size = 8;

    label = label0;
    category = category0;
    helpText = helpText0;
    optional = optional0;
  }


  public final int getSize()
  {
    return size;
  }


  public final String getLabel()
  {
    return label;
  }


  public final String getHelpText()
  {
    return helpText;
  }


  public final boolean isOptional()
  {
    return optional;
  }


  final void setValue( final int newValue )
  {
    this.value = newValue;
  }


  public final int getValue()
  {
    // With assertions enabled, reading before setValue fails here; otherwise the MIN_VALUE
    // sentinel is returned as the value.
    assert this.value != Integer.MIN_VALUE;
    return this.value;
  }


  public final GroupHeader getCategory()
  {
    return this.category;
  }
}
