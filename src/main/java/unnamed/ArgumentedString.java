/*
 * Turns each constructor argument into a string once and hands that fixed list to the wrapped
 * formatter whenever a string is requested. Arguments that are themselves formatters are formatted
 * with no parameters. All other arguments go through String.valueOf, so a null element becomes the
 * text "null".
 */
package unnamed;

import portal.publishers.ConstantBinding;
import portal.publishers.ValueCell;

/**
 * Label formatter that stores a fixed, pre-formatted argument list and
 * applies it to a wrapped formatter.
 * 
 */
public final class ArgumentedString implements LabelFormatter {

   private final LabelFormatter source;
   private final String[] arguments;

   public ArgumentedString( final LabelFormatter source, final Object[] arguments) {
      this.source = source;
      // Sized from the input array, so a null argument array throws NullPointerException here.
      this.arguments = new String[ arguments.length];

      for( int i = 0; i < arguments.length; i++) {
         final Object elem;

         if( ( elem = arguments[ i]) instanceof LabelFormatter) {
            this.arguments[ i] = ( ( LabelFormatter) elem).format( new String[ 0]);
         } else {
            this.arguments[ i] = String.valueOf( elem);
         }
      }
   }

   public final void setPair( final String format, final String key) {
   }

   /**
    * The passed parameters are ignored; the result depends only on the arguments fixed in the
    * constructor.
    */
   public final String format( final String... parameters) {
      return this.source.format( this.arguments);
   }

   public final String formatStrings( final String... parameters) {
      // Appends a colon to the wrapped formatter's object formatting of the stored arguments, so a
      // result of "Port 3" becomes "Port 3:".
      return new StringBuffer().append( this.source.formatObjects( (Object[]) this.arguments)).append( ":").toString();
   }

   public final ValueCell combine( final ValueCell... operands) {
      return new ConstantBinding( this.source.format( new String[] { }), (byte) 0);
   }

   public final String formatObjects( final Object... parameters) {
      return this.source.format( this.arguments);
   }

   public final LabelFormatter withArgs( final Object... arguments) {
      return this.source.withArgs( arguments);
   }
}
