package portal.publishers;

/**
 * Specific handler for Field gets
 */
final class FieldReader implements Invocable
{
   /**
    * Simple construction
    * @param target with some data
    */
   FieldReader(TableProxy target)
   {
      _target = target;
   }

   public final Object invoke(Object[] args)
   {
      // Ignores the arguments and returns the proxy's source.
      return _target.source;
   }

   /**
    * Archive some state
    */
   private TableProxy _target;
}
