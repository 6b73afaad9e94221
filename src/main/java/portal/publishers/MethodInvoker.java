package portal.publishers;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Specific handler for Method calls
 */
final class MethodInvoker implements Invocable
{
   /**
    * Simple construction
    * @param target with some data
    * @param method to call
    */
   MethodInvoker(TableProxy target, Method method)
   {
      _target = target;
      _method = method;
   }

   public final Object invoke(Object[] args) throws IllegalAccessException, InvocationTargetException
   {
      try
      {
         // Calls the method on the proxy's source object.
         return _method.invoke(_target.source, args);
      }
      catch(InvocationTargetException e)
      {
         // Logs the method name, then rethrows the same exception.
         System.err.println("Invoke of " + _method.getName() + " failed");
         throw e;
      }
   }

   /**
    * Archive some state
    */
   private Method _method;
   private TableProxy _target;
}
