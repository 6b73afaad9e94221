/*
 * Collects property values for one annotation type. On flush it builds the annotation and
 * registers it in the shared registry under its dotted class name. Properties start as a copy of
 * the loaded type's defaults, so setValue overrides a default without changing the defaults map.
 * named uses reflection to find a public no-argument method and hands the name of its return type
 * to an ArrayBuilder.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

//------------------------------------------------------------------------------
final class ReflectMethodBinding extends AnnotationVisitorBase
{
    private final Map registry;
    private final Map properties;
    private LoaderContext owner;
	
	ReflectMethodBinding(LoaderContext owner, String typeName, Map registry)
	{
		super(owner, null, typeName);
        this.owner = owner;
		this.registry = registry;

		final String codeName = TypeDescriptor.getType(typeName).getClassName();
        
        final Class loadClass = loadClass(codeName);
        final Map propertiesOf = LoaderContext.defaultsOf(loadClass);
        this.properties = new HashMap( propertiesOf);
	}
    
  
	private static String toClassName( String typeName )
	{
		// An L prefix marks an object type descriptor, e.g. Ljava/lang/String; becomes
		// java.lang.String; any other name comes back unchanged, and an empty name throws at
		// charAt.
		if ( typeName.charAt( 0 ) == 'L' )
		{
			return typeName.replace( '/', '.' ).substring( 1, typeName.length() - 1 );
		}
		else
		{
			return typeName;
		}
	}
	
	final void setValue(String name, Object value)
	{
		final String key = toClassName( name );
		properties.put( key, value );  
	}
	

	/**
	 * Binds the named member, typed by the return type found through reflection.
	 */    
	public final ChainedLogger named(String memberName)
    {
		try
		{       
			final String typeClassName = TypeDescriptor.getType(typeName).getClassName();
			final Class loadedClass = Class.forName( typeClassName );
			// Only public methods without parameters are found, including inherited ones.
			final Method method = loadedClass.getMethod( memberName );
			final String methodTypeName = method.getReturnType().getName();
			return new ArrayBuilder( owner, this, memberName, methodTypeName );

		}
		catch (Exception e)
        {
		    // Any reflection failure, such as a missing class or method, is rethrown unchecked as
		    // WrappedFailure.
		    throw new WrappedFailure(e);
		}

	}
	   
	//---------------------------------------------------------------------- 
	public final void flush()
    {
		final Expression2 object = createAnnotation( typeName, properties );
		final String className = toClassName( typeName );
		registry.put( className, object ); 
	}
}
