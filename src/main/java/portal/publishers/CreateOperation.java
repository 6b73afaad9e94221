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
   CreateOperation(Factory factory, ValuePublisher source,
      ValuePublisher[] operands)
   {
      _factory = factory;
      _source = source;
      _arguments = operands;
   }

   /**
    * @return evaluated values
    */
   private List collectValues(ValuePublisher[] targets)
   {
      List result = new ArrayList();

      for (int i = 0, targetsLength = targets.length; i < targetsLength; i++)
      {
         ValuePublisher publisher = targets[i];
         result.add(publisher.getValue());
      }
      // The source value is added last, after the operand values in order.
      result.add(_source.getValue());
      return result;
   }

   public final Object operate()
   {
      // The factory builds the publisher from the source's current value.
      ValuePublisher creator = (ValuePublisher) _factory.create(_source.getValue());
      return new ValueOperation(creator, collectValues(_arguments), null);
   }

   /**
    * Store the pieces
    */
   private Factory                _factory;
   private ValuePublisher         _source;
   private ValuePublisher[]       _arguments;
}
