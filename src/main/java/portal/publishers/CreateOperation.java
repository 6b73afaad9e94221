package portal.publishers;

import java.util.ArrayList;
import java.util.List;

import unnamed.Factory;

/**
 * Generate a new function when the parent changes
 */
final class CreateOperation implements Operation2
{
   /**
    * Simple construction
    * @param factory to call
    * @param source parameter
    */
   CreateOperation(Factory factory, Publisher source,
      Publisher[] operands)
   {
      _factory = factory;
      _source = source;
      _arguments = operands;
   }

   /**
    * @return evaluated values
    */
   private List collectValues(Publisher[] targets)
   {
      List result = new ArrayList();

      for (int i = 0, targetsLength = targets.length; i < targetsLength; i++)
      {
         Publisher publisher = targets[i];
         result.add(publisher.getValue());
      }
      // The source value is added last, after the operand values in order.
      result.add(_source.getValue());
      return result;
   }

   public final Object operate()
   {
      // The factory builds the publisher from the source's current value.
      ValueCell creator = (ValueCell) _factory.create(_source.getValue());
      return new KeyedValueOperation(creator, collectValues(_arguments), null);
   }

   /**
    * Store the pieces
    */
   private Factory                _factory;
   private Publisher         _source;
   private Publisher[]       _arguments;
}
