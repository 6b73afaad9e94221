package unnamed;

/**
 * {@link ParityType} is an extension to the {@link EnumBase} class
 * for contexts needing an aux parity.
 *
 */
public final class ParityType extends EnumBase {
   static {
         // This runs before any instance is created, so the registry exists when the constructors
         // below register themselves.
         new EnumRegistry("Aux Parity Type", ParityType.class, new EnumFactory());
         // Keys 1 to 5 are the only values that forValue can find.
         new ParityType( Strings.FIRST_AUX_PARITY.format( new String[0]), 1);
         new ParityType( Strings.SECOND_AUX_PARITY.format( new String[0]), 2);
         new ParityType( Strings.THIRD_AUX_PARITY.format( new String[0]), 3);  
         new ParityType( Strings.FOURTH_AUX_PARITY.format( new String[0]), 4);
         new ParityType( Strings.FIFTH_AUX_PARITY.format( new String[0]), 5);
   }

   /**
    * Constructs a {@link ParityType} instance with the type name
    * and the distinguishing number.
    */
   ParityType( final String aTypeName, final int aKey) {
      super( aTypeName, aKey);
   }
   
   /**
    * @return  the appropriate type instance 
    */
   public static ParityType forValue( final int aKey) {
      // A key that was never registered goes back to EnumBase.lookup unchanged.
      return ( ParityType) lookup( ParityType.class, aKey);
   }
}
