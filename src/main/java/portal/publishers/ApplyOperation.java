/*
 * Builds a new KeyedValueOperation each time operate runs. The trailing publisher's current value
 * is taken as a ContextId, the source scope is rebound to that framework, and the functor resolves
 * a ValueCell within it. The argument publishers' values are then passed along with the extra
 * object.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.List;

import unnamed.FkResolver2;
import unnamed.Scope;
import wmt.common.framework.ContextId;

/**
 * Generate a new function when the parent changes
 */
final class ApplyOperation implements Operation2
{
   /**
    * Leverage functor
    * @param functor to call
    * @param source context
    * @param args to substitute
    */
   ApplyOperation(
      FkResolver2 functor,
      Scope source,
      Publisher trailing,
      Publisher[] args,
      Object extra)
   {
      _extra = extra;
      _argEvaluators = args;
      _fetcher = functor;
      _source = source;
      _data = trailing;
   }

   /**
    * @return evaluated values
    */
   private List collectArgs(Publisher[] targets)
   {
      List result = new ArrayList();

      for(int i = 0, targetsLength = targets.length; i < targetsLength; i++)
      {
         Publisher publisher = targets[i];
         result.add(publisher.getValue());
      }
      // The trailing value goes after the arguments, so with two argument publishers the list
      // holds three values and the context value is last.
      result.add(_data.getValue());
      return result;
   }

   public final Object operate()
   {
      // Throws ClassCastException if the trailing publisher does not hold a ContextId.
      ContextId nl = (ContextId) _data.getValue();
      Scope changed = _source.withFramework(nl);
      ValueCell operation = (ValueCell) _fetcher.resolve(changed);
      KeyedValueOperation valueOperation = new KeyedValueOperation(operation, collectArgs(_argEvaluators), _extra);
      return valueOperation;
   }

   /**
    * Store the pieces
    */
   private FkResolver2    _fetcher;
   private Scope          _source;
   private Publisher _data;
   private Publisher[] _argEvaluators;
   private Object _extra;

}
