/*
 * Resolves to a new HashSet copy of the collection in the scope's data-source cell, obtained
 * through the publish context's requireValid with the scope's framework.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;

import portal.publishers.PublishContext;
import portal.publishers.ValueCell;
import portal.publishers.ValueResolver;
import wmt.common.app.ConfigException;

final class SetCollector
  implements ValueResolver
{
    public final Object resolve(Scope scope, PublishContext context)
      throws ConfigException
    {
    	ValueCell cell = (ValueCell) context.requireValid(scope.getFramework(), 
    			DataSourceFactory.createSource(scope));
    	
        return new HashSet((Collection)cell.getValue());
    }
}
