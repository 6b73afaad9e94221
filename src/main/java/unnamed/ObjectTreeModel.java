/*
 * Exposes any object graph as a read-only Swing tree. Each child is wrapped in a Holder, and
 * childrenOf builds the children from the unwrapped value's kind. Children are computed once per
 * node and cached, so later changes to the objects are not reflected. The listener and edit
 * methods are empty, so no change events are sent.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

final class ObjectTreeModel
implements TreeModel {
	ObjectTreeModel( Object root ) {
		_root = root;
		_cache = new HashMap();
	}
	 
	@Override
	public final void addTreeModelListener( TreeModelListener l ) { }
	 
	/**
	 * Each of getChild, getChildCount, getIndexOfChild and isLeaf goes through childrenOf, so they
	 * all see the same cached list.
	 */
	@Override
	public final Object getChild( Object parent, int index ) {
	    return childrenOf( parent )[ index ];
	}
	 
	@Override
	public final int getChildCount( Object parent ) {
	    return childrenOf( parent ).length;
	}
	 
	@Override
	public final int getIndexOfChild( Object parent, Object child ) {
		// Linear scan with a null-safe equality check. It returns -1 when the child is not found.
		final Object[] children = childrenOf( parent );
		
		for( int i = 0; i < children.length; i++ ) {
	    	if( Checks.equalsNullSafe( children[ i ], child ) ) {
				return i;
			}
		}
	    return -1;
	}

	@Override
	public final Object getRoot() {
	    return _root;
	}
	 
	@Override
	public final boolean isLeaf( Object node ) {
	    return (childrenOf( node ).length == 0);
	}
	 
	@Override
	public final void removeTreeModelListener( TreeModelListener l ) { }
	 
	@Override
	public final void valueForPathChanged( TreePath path, Object newValue ) { }
	 
	/**
	 * Builds Holder wrappers for each child on the first request for a node, then serves the
	 * cached list.
	 */
	private Object[] childrenOf( Object node ) { 
	    List children = (List) _cache.get( node );
		
	    if( children == null ) {
	    	// the cache is keyed by the node as passed in, not by the unwrapped value
	    	Object value = node;
	    	
	    	if( node instanceof Holder ) {
	    		value = ((Holder) node).value;
	    	}
			
			// The branches are tested in order, so a DescribedNode that is also a Collection or
			// Map is expanded by getChildren().
			if( value instanceof DescribedNode ) {
				children = new ArrayList();
				final Object[] array = ((DescribedNode) value).getChildren();
				
				if( array != null ) {
					for( int i = 0, m = array.length; i < m; ++i ) {
						final Object o = array[ i ];
						
						children.add( new Holder( o ) );
					}
				}
			}
			else if( value instanceof Collection ) {
			    children = new ArrayList();
				
			    for( final Iterator i = ((Collection) value).iterator(); i.hasNext(); ) {
					children.add( new Holder( i.next() ) );
				}
			}
			else if( value instanceof Map ) {
				children = new ArrayList();
				
				for( final Iterator i = ((Map) value ).entrySet().iterator(); i.hasNext(); ) {
					children.add( new Holder( i.next() ) );
				}
			}
			else if( (value != null) && value.getClass().isArray() && !value.getClass().getComponentType().isPrimitive() ) {
				children = new ArrayList();
				
				for( final Object o : (Object[]) value ) {
					children.add( new Holder( o ) );
				}
			}
			else if( value instanceof Map.Entry ) {
				// A map entry, for example one produced by the Map branch, shows its key and then
				// its value as two children.
				children = new ArrayList();
				
				children.add( new Holder( ((Map.Entry) value).getKey() ) );
				children.add( new Holder( ((Map.Entry) value).getValue() ) );
			} 
			else {
			    children = new ArrayList();
				
				// Any other value is expanded into its field values.
				for( final Object o : ReflectionUtils.getFieldValues( value ) ) {
				    children.add( new Holder( o ) );
				}
			}
			
			// Stateful values get their status as one extra child after the others.
			if( value instanceof portal.publishers.Stateful ) {
				final portal.publishers.Stateful fluent = (portal.publishers.Stateful) value;
				
				children.add( new Holder( fluent.getStatus() ) );
			}
			
			_cache.put( node, children );
	    }
	    
	    // toArray returns a new array, so callers cannot change the cached list.
	    return children.toArray();
	}
	
	private final Map _cache;
	 
	private Object _root;
}
