/*
 * Defines a second fixed record layout of twenty-seven FieldDefinitions. Each is in category three
 * with size 8, and they are held as static fields that every instance shares. Unlike
 * SensorModelOne, the constructor takes no options and adds every definition once, in numeric
 * order, so each instance's FieldLayout receives the same sequence. getFields returns that layout
 * as an array, and size, count and name are constants independent of the fields.
 */
package wmt.common.sensormodels;

import unnamed.Strings;

public final class SensorModelTwo implements FieldGroup
{


  /**
   * A table to hold the fields contained in this group.
   **/
  private final FieldLayout fieldTable = new FieldLayout( 152 );
  /**
   * Field one is optional. The false before that flag goes to the was parameter, which
   * FieldDefinition does not keep, and the leading 1 and 8 are likewise not stored.
   */
  private static FieldDefinition fieldOne =
    new FieldDefinition( 1, 8, FieldDefinition.typeThree,
                         Strings.Dr.a( new String[0] ), Strings.atf.a( new String[0] ),
                         false, true );
  /**
   * Field two is non-optional and sits between optional fields one and three.
   */
  private static FieldDefinition fieldTwo =
    new FieldDefinition( 2, 8, FieldDefinition.typeThree,
                         Strings.Dt.a( new String[0] ), Strings.atm.a( new String[0] ),
                         false, false );
  /**
   * The help text is eight Strings entries joined end to end, followed by a space and a tab.
   */
  private static FieldDefinition fieldThree =
    new FieldDefinition( 3, 8, FieldDefinition.typeThree,
                         Strings.Dw.a( new String[0] ),  Strings.atn.a( new String[0] ) + Strings.anM.a( new String[0] ) + Strings.anD.a( new String[0] ) +
                         Strings.anI.a( new String[0] ) + Strings.anN.a( new String[0] ) + Strings.anE.a( new String[0] ) +
                         Strings.anK.a( new String[0] ) + Strings.anL.a( new String[0] ) + " \t",
                         false, true );
  /**
   * Field four is optional, like field three before it.
   */
  private static FieldDefinition fieldFour =
    new FieldDefinition( 4, 8, FieldDefinition.typeThree,
                         Strings.Du.a( new String[0] ), Strings.atk.a( new String[0] ),
                         false, true );

  /**
   * Fields five to seven are public, as are eighteen and nineteen, so they can be named from
   * outside. All the others are reached only through getFields.
   */
  public static final FieldDefinition fieldFive =
    new FieldDefinition( 5, 8, FieldDefinition.typeThree,
                         Strings.DS.a( new String[0] ), Strings.ats.a( new String[0] ),
                         false, true );
  public static final FieldDefinition fieldSix =
    new FieldDefinition( 6, 8, FieldDefinition.typeThree,
                         Strings.Dy.a( new String[0] ), Strings.atr.a( new String[0] ),
                         false, true );
  public static final FieldDefinition fieldSeven =
    new FieldDefinition( 7, 8, FieldDefinition.typeThree,
                         Strings.DH.a( new String[0] ), Strings.atl.a( new String[0] ),
                         false, true );
  /**
   * Fields eight to fifteen form a run of non-optional definitions.
   */
  private static FieldDefinition fieldEight =
    new FieldDefinition( 8, 8, FieldDefinition.typeThree,
                         Strings.DF.a( new String[0] ), Strings.atp.a( new String[0] ),
                         false, false );
  private static FieldDefinition fieldNine =
    new FieldDefinition( 9, 8, FieldDefinition.typeThree,
                         Strings.DI.a( new String[0] ), Strings.atq.a( new String[0] ),
                         false, false );
  private static FieldDefinition fieldTen =
    new FieldDefinition( 10, 8, FieldDefinition.typeThree,
                         Strings.Dn.a( new String[0] ), Strings.atb.a( new String[0] ),
                         false, false );


  private static FieldDefinition fieldEleven =
    new FieldDefinition( 11, 8, FieldDefinition.typeThree,
                         Strings.Dp.a( new String[0] ), Strings.atd.a( new String[0] ),
                         false, false );

  private static FieldDefinition fieldTwelve =
    new FieldDefinition( 12, 8, FieldDefinition.typeThree,
                         Strings.Di.a( new String[0] ), Strings.asV.a( new String[0] ),
                         false, false );
  private static FieldDefinition fieldThirteen =
    new FieldDefinition( 13, 8, FieldDefinition.typeThree,
                         Strings.Dk.a( new String[0] ), Strings.asX.a( new String[0] ),
                         false, false );


  private static FieldDefinition fieldFourteen =
    new FieldDefinition( 14, 8, FieldDefinition.typeThree,
                         Strings.Dm.a( new String[0] ), Strings.asZ.a( new String[0] ),
                         false, false );


  private static FieldDefinition fieldFifteen =
    new FieldDefinition( 15, 8, FieldDefinition.typeThree,
                         Strings.Dg.a( new String[0] ), Strings.asT.a( new String[0] ),
                         false, false );


   /**
    * Fields sixteen to nineteen are optional again.
    */
   private static FieldDefinition fieldSixteen =
    new FieldDefinition( 16, 8, FieldDefinition.typeThree,
                         Strings.TY.a( new String[0] ), Strings.ato.a( new String[0] ),
                         false, true );

  /**
   * The help text of field seventeen joins two Strings entries.
   */
  private static FieldDefinition fieldSeventeen =
    new FieldDefinition( 17, 8, FieldDefinition.typeThree,
                         Strings.TX.a( new String[0] ), Strings.ati.a( new String[0] ) + Strings.anJ.a( new String[0] ),
                         false, true );


  public static final FieldDefinition fieldEighteen =
    new FieldDefinition( 18, 8, FieldDefinition.typeThree,
                         Strings.TW.a( new String[0] ), Strings.ath.a( new String[0] ) + Strings.aoq.a( new String[0] ),
                         false, true );


  public static final FieldDefinition fieldNineteen =
    new FieldDefinition( 19, 8, FieldDefinition.typeThree,
                         Strings.Ur.a( new String[0] ), Strings.atj.a( new String[0] ),
                         false, true );


  /**
   * Fields twenty to twenty-seven close the layout as a second non-optional run.
   */
  private static FieldDefinition fieldTwenty =
    new FieldDefinition( 20, 8, FieldDefinition.typeThree,
                         Strings.Uf.a( new String[0] ), Strings.att.a( new String[0] ),
                         false, false );


  private static FieldDefinition fieldTwentyOne =
    new FieldDefinition( 21, 8, FieldDefinition.typeThree,
                         Strings.Ui.a( new String[0] ), Strings.atu.a( new String[0] ),
                         false, false );


  private static FieldDefinition fieldTwentyTwo =
    new FieldDefinition( 22, 8, FieldDefinition.typeThree,
                         Strings.TR.a( new String[0] ), Strings.atc.a( new String[0] ),
                         false, false );


  private static FieldDefinition fieldTwentyThree =
    new FieldDefinition( 23, 8, FieldDefinition.typeThree,
                         Strings.TU.a( new String[0] ), Strings.ate.a( new String[0] ),
                         false, false );


  private static FieldDefinition fieldTwentyFour =
    new FieldDefinition( 24, 8, FieldDefinition.typeThree,
                         Strings.TJ.a( new String[0] ), Strings.asW.a( new String[0] ),
                         false, false );


  private static FieldDefinition fieldTwentyFive =
    new FieldDefinition( 25, 8, FieldDefinition.typeThree,
                         Strings.TM.a( new String[0] ), Strings.asY.a( new String[0] ),
                         false, false );



  private static FieldDefinition fieldTwentySix =
    new FieldDefinition( 26, 8, FieldDefinition.typeThree,
                         Strings.TP.a( new String[0] ), Strings.ata.a( new String[0] ),
                         false, false );


  private static FieldDefinition fieldTwentySeven =
    new FieldDefinition( 27, 8, FieldDefinition.typeThree,
                         Strings.TG.a( new String[0] ), Strings.asU.a( new String[0] ),
                         false, false );





  /**
   * No entries are skipped or advanced over here, so every instance holds all twenty-seven
   * definitions in the same order.
   */
  public SensorModelTwo()
  {
    // Adding order sets each field's place in the table, so moving a line here reorders the
    // layout.
    fieldTable.add( fieldOne );
    fieldTable.add( fieldTwo );
    fieldTable.add( fieldThree );
    fieldTable.add( fieldFour );
    fieldTable.add( fieldFive );
    fieldTable.add( fieldSix );
    fieldTable.add( fieldSeven );
    fieldTable.add( fieldEight );
    fieldTable.add( fieldNine );
    fieldTable.add ( fieldTen );
    fieldTable.add ( fieldEleven ) ;
    fieldTable.add( fieldTwelve );
    fieldTable.add( fieldThirteen );
    fieldTable.add( fieldFourteen );
    fieldTable.add( fieldFifteen );
    fieldTable.add( fieldSixteen );
    fieldTable.add( fieldSeventeen );
    fieldTable.add( fieldEighteen );
    fieldTable.add( fieldNineteen );
    fieldTable.add( fieldTwenty );
    fieldTable.add( fieldTwentyOne );
    fieldTable.add( fieldTwentyTwo );
    fieldTable.add( fieldTwentyThree );
    fieldTable.add( fieldTwentyFour );
    fieldTable.add( fieldTwentyFive );
    fieldTable.add( fieldTwentySix );
    fieldTable.add( fieldTwentySeven );
  }


  /**
   * Returns whatever FieldLayout.toArray builds from the twenty-seven definitions added in the
   * constructor.
   */
  public final FieldDefinition[] getFields()
  {
    return fieldTable.toArray();
  }


  public final int getSize()
  {
    // A constant 368 that is not computed from the definitions added in the constructor, so adding
    // or removing a field leaves it unchanged.
    return 368;
  }


  public final int getCount()
  {
    // Count is 2, the same constant SensorModelOne returns.
    return 2;
  }


  public final String getName()
  {
    // Shares its name with SensorModelOne through the same Strings entry.
    return Strings.WC.a( new String[0] );
  }
}
