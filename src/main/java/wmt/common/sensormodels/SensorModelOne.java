/*
 * Builds the field list for one record layout from nineteen FieldDefinitions. All of them are in
 * category three, each reports size 8, and they are created once as static fields shared by every
 * instance. The constructor adds them to a FieldLayout in numeric order. When reduced is true, it
 * skips field eleven and fields thirteen to eighteen by advancing the layout instead of adding
 * them. getFields returns the layout's array; size, count and name are constants.
 */
package wmt.common.sensormodels;

import unnamed.Strings;

public final class SensorModelOne implements FieldGroup
{

  /**
   * A table to hold the fields contained in this group.
   **/
  private final FieldLayout fieldTable = new FieldLayout( 152 );
  /**
   * The first two arguments, an ordinal and 8, are not stored by FieldDefinition. Of the closing
   * booleans, the first is ignored and the second is the optional flag, true here.
   */
  private static FieldDefinition fieldOne =
    new FieldDefinition( 1, 8, FieldDefinition.typeThree,
                         Strings.Dq.a( new String[0] ),
                         Strings.asL.a( new String[0] ) + " \t" + "invalid FCS.",
                         false, true );
  /**
   * Public, unlike most definitions in this class, so it can be named from outside; the private
   * ones are reached only through getFields.
   */
  public static final FieldDefinition fieldTwo =
    new FieldDefinition( 2, 8, FieldDefinition.typeThree,
                         Strings.DT.a( new String[0] ), 
                         Strings.asO.a( new String[0] ) + Strings.ave.a( new String[0] ),
                         false, true );
  public static final FieldDefinition fieldThree =
    new FieldDefinition( 3, 8, FieldDefinition.typeThree,
                         Strings.Dy.a( new String[0] ), 
                         Strings.asO.a( new String[0] ) + Strings.avd.a( new String[0] ),
                         false, true );
  /**
   * Fields four to nine are the first run marked non-optional, and they are added in both layouts.
   */
  private static FieldDefinition fieldFour =
    new FieldDefinition( 4, 8, FieldDefinition.typeThree,
                         Strings.Do.a( new String[0] ), 
                         Strings.asN.a( new String[0] ) + Strings.anT.a( new String[0] ),
                         false, false );
  private static FieldDefinition fieldFive =
    new FieldDefinition( 5, 8, FieldDefinition.typeThree,
                         Strings.Dh.a( new String[0] ), 
                         Strings.asM.a( new String[0] ) + Strings.anU.a( new String[0] ) + " \t" + "errors.",
                         false, false );
  private static FieldDefinition fieldSix =
    new FieldDefinition( 6, 8, FieldDefinition.typeThree,
                         Strings.Dj.a( new String[0] ), 
                         Strings.asM.a( new String[0] ) + Strings.anQ.a( new String[0] ) + " \t" + "errors.",
                         false, false );
  private static FieldDefinition fieldSeven =
    new FieldDefinition( 7, 8, FieldDefinition.typeThree,
                         Strings.Dl.a( new String[0] ), 
                         Strings.asM.a( new String[0] ) + Strings.anR.a( new String[0] ) + " \t" + "errors.",
                         false, false );
  private static FieldDefinition fieldEight =
    new FieldDefinition( 8, 8, FieldDefinition.typeThree,
                         Strings.Df.a( new String[0] ), 
                         Strings.asM.a( new String[0] ) + Strings.anS.a( new String[0] ) + " \t" + "errors.",
                         false, false );
  private static FieldDefinition fieldNine =
    new FieldDefinition( 9, 8, FieldDefinition.typeThree,
                         Strings.DJ.a( new String[0] ), 
                         Strings.asM.a( new String[0] ) + Strings.anP.a( new String[0] ) + Strings.avj.a( new String[0] ),
                         false, false );
  public static final FieldDefinition fieldTen =
    new FieldDefinition( 10, 8, FieldDefinition.typeThree,
                         Strings.DG.a( new String[0] ), 
                         Strings.asP.a( new String[0] ) + Strings.avf.a( new String[0] ),
                         false, true );
  /**
   * Field eleven is left out of a reduced layout. Its help text spans two lines joined by a space,
   * tab and newline.
   */
  private static FieldDefinition fieldEleven =
    new FieldDefinition( 11, 8, FieldDefinition.typeThree,
                         Strings.Dx.a( new String[0] ),
                         Strings.CM.a( new String[0] ) + Strings.aph.a( new String[0] ) + Strings.aoC.a( new String[0] ) +
                         Strings.asj.a( new String[0] ) + " \t\n" +
                         Strings.arC.a( new String[0] ) + Strings.apg.a( new String[0] ) + Strings.aoE.a( new String[0] ) +
                         Strings.avi.a( new String[0] ),
                         false, true );
  private static FieldDefinition fieldTwelve =
    new FieldDefinition( 12, 8, FieldDefinition.typeThree,
                         Strings.Ua.a( new String[0] ), 
                         Strings.asQ.a( new String[0] ) + Strings.anG.a( new String[0] ),
                         false, true );
  /**
   * Fields thirteen to eighteen are the non-optional block that a reduced layout replaces with a
   * single advance.
   */
  private static FieldDefinition fieldThirteen =
    new FieldDefinition( 13, 8, FieldDefinition.typeThree,
                         Strings.TS.a( new String[0] ), 
                         Strings.aqF.a( new String[0] ) + Strings.aso.a( new String[0] ) + Strings.avj.a( new String[0] ),
                         false, false );
  private static FieldDefinition fieldFourteen =
    new FieldDefinition( 14, 8, FieldDefinition.typeThree,
                         Strings.TH.a( new String[0] ), 
                         Strings.aqF.a( new String[0] ) + Strings.asn.a( new String[0] ) + Strings.asb.a( new String[0] ),
                         false, false );
  private static FieldDefinition fieldFifteen =
    new FieldDefinition( 15, 8, FieldDefinition.typeThree,
                         Strings.TK.a( new String[0] ), 
                         Strings.aqF.a( new String[0] ) + Strings.ask.a( new String[0] ) + Strings.asb.a( new String[0] ),
                         false, false );
  private static FieldDefinition fieldSixteen =
    new FieldDefinition( 16, 8, FieldDefinition.typeThree,
                         Strings.TN.a( new String[0] ), 
                         Strings.aqF.a( new String[0] ) + Strings.asl.a( new String[0] ) + Strings.asb.a( new String[0] ),
                         false, false );
  private static FieldDefinition fieldSeventeen =
    new FieldDefinition( 17, 8, FieldDefinition.typeThree,
                         Strings.TE.a( new String[0] ), 
                         Strings.aqF.a( new String[0] ) + Strings.asm.a( new String[0] ) + Strings.asb.a( new String[0] ),
                         false, false );
  private static FieldDefinition fieldEighteen =
    new FieldDefinition( 18, 8, FieldDefinition.typeThree,
                         Strings.Uj.a( new String[0] ), 
                         Strings.asR.a( new String[0] ) + Strings.anO.a( new String[0] ) + Strings.avj.a( new String[0] ),
                         false, false );
  /**
   * Field nineteen is optional and public, and it is added last in both layouts.
   */
  public static final FieldDefinition fieldNineteen =
    new FieldDefinition( 19, 8, FieldDefinition.typeThree,
                         Strings.tC.a( new String[0] ), Strings.atg.a( new String[0] ),
                         false, true );

  /**
   * CONSTRUCTOR
   * Create the field list for the data record, suppressing optional
   * fields if required
   **/
  public SensorModelOne( final boolean reduced )
  {
    fieldTable.add( fieldOne );
    fieldTable.add( fieldTwo );
    fieldTable.add( fieldThree );
    fieldTable.add( fieldFour );
    fieldTable.add( fieldFive );
    fieldTable.add( fieldSix );
    fieldTable.add( fieldSeven );
    fieldTable.add( fieldEight );
    fieldTable.add( fieldNine );
    fieldTable.add( fieldTen );
    if ( reduced )
    {
      // The advance of 8 equals the size every FieldDefinition reports, so the gap has the width
      // of the skipped field eleven.
      fieldTable.advance( 8 );
    }
    else
    {
      fieldTable.add( fieldEleven );
    }
    fieldTable.add( fieldTwelve );
    if ( reduced )
    {
      // 48 is six fields of size 8, the width of fields thirteen to eighteen, so field nineteen
      // follows the gap in either layout.
      fieldTable.advance( 48 );
    }
    else
    {
      fieldTable.add( fieldThirteen );
      fieldTable.add( fieldFourteen );
      fieldTable.add( fieldFifteen );
      fieldTable.add( fieldSixteen );
      fieldTable.add( fieldSeventeen );
      fieldTable.add( fieldEighteen );
    }

    fieldTable.add( fieldNineteen );
  }


  public final FieldDefinition[] getFields()
  {
    return this.fieldTable.toArray();
  }


  public final int getSize()
  {
    // 304 is 2 × 152. Nineteen fields of 8 make the 152 given to FieldLayout, and a reduced layout
    // spans the same 152 because its advances of 8 and 48 stand in for the seven skipped fields.
    return 304;
  }


  public final int getCount()
  {
    // Count is the constant 2, whichever layout was built.
    return 2;
  }


  public final String getName()
  {
    // The name comes from the same Strings entry that SensorModelTwo uses, so both groups report
    // one name.
    return Strings.WC.a( new String[0] );
  }
}
