/*
 * Looks up publishers in a keyed cache held by a LazyPublisher and inserts the given one when the
 * key is missing. Each publisher it returns is appended to a list supplied by the caller. The
 * validated lookups also check that the result has listeners and is settled, returning null or
 * throwing ConfigException otherwise. Static helpers build StrategyScalar cells over operation
 * nodes whose inputs are the given publishers plus the template or data source.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.FkResolver2;
import unnamed.Factory;
import unnamed.Scope;
import wmt.common.app.ConfigException;

/**
 * Looks up publishers in the shared cache and records the ones it hands out.
 */
public class PublishContext {

    List items;
	LazyPublisher cache;

	/**
	 * Every dep is recorded in items before any is checked, so a failing call still leaves all of
	 * them in the list. The result is false as soon as one dep has no listeners or is not settled.
	 */
	public boolean addAndValidate( Operand... deps ) {
		for( int i = 0; i != deps.length; i++ ) {
			items.add( deps[ i ] );
		}
		for( int i = 0; i != deps.length; i++ ) {
			if( !deps[ i ].isReady() || !deps[ i ].isSettled() ) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The cached publisher is recorded in items even when this returns null.
	 */
	public Stateful getValidated( Object object, Stateful publisher ) {
		Stateful q;
		if( addAndValidate( new Stateful[] { q = getOrPut( object, publisher ) } ) ) {
			return q;
		}
		return null;
	}

      public Stateful requireValid( Object object, Stateful publisher ) throws ConfigException {
          Stateful o;
			if( ( o = getValidated( object, publisher ) ) != null ) {
				return o;
      	}
      	throw new ConfigException();
      }

	/**
	 * The supplied value is stored only when the key is missing or maps to null; otherwise the
	 * cached publisher wins and the supplied one is discarded. Two calls with the same key return
	 * the first publisher both times.
	 */
	public Stateful getOrPut( Object key, Stateful value ) {
		Stateful o;
        if( ( o = (Stateful) ( cache.cache.get( key ) ) ) == null ) {
			cache.cache.put( key, o = value );
        }
        return o;
    }

	/**
	 * Sets both fields; the no-argument constructor leaves them null, so cache lookups and
	 * recording need this one.
	 */
	PublishContext( LazyPublisher p, List l ) {
		cache = p;
		this.items = l;
	}

    public PublishContext() {
    }

    public static ValueCell combineWithKey( Scope scope, Publisher template, FkResolver2 key, Publisher... inputs ) {
        return combineWithKeyAndData( scope, template, key, null, inputs );
    }

    /**
     * The template is appended after the inputs, so the node's inputs are the given publishers
     * followed by the template.
     */
    public static ValueCell combineWithKeyAndData( Scope scope, Publisher template, FkResolver2 key, Object data, Publisher... inputs ) {
	    List q = new ArrayList();
	    q.addAll( Arrays.asList( inputs ) );
	    q.add( template );
	    return new StrategyScalar( new OperationNode( new ApplyOperation( key, scope, template, inputs, data ), (Stateful[]) q.toArray( new Stateful[ 0 ] ) ) );
    }

    /**
     * The data source comes last among the node's inputs.
     */
    public static ValueCell combineWithMatcher( Publisher dataSource, Factory f, Publisher... targetSources ) {
	    List p = new ArrayList();
	    p.addAll( Arrays.asList( targetSources ) );
	    p.add( dataSource );
	    return new StrategyScalar( new OperationNode( new CreateOperation( f, dataSource, targetSources ), (Stateful[]) p.toArray( new Stateful[ 0 ] ) ) );
    }

}
