/*
 * Collects static helpers for building derived publishers and for plain list and map work. Most
 * factory methods wrap one operation, built over the given source cells, in an OperationNode that
 * also receives those cells as operands; the rest wrap theirs in a PublisherWrapper. intersect,
 * subtract and concatLists copy their input and return unmodifiable lists, while mapInto and
 * invertMap fill a caller-supplied container and return it. Every publisher made by liftState
 * shares the one static lock object.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class PublisherOps{


	// C L A S S  M E M B E R S


	/**
	 * Shared object handed to every publisher created by {@link #liftState}.
	 */
    static Object lock = new Object();


    // S T A T I C  F A C T O R Y  M E T H O D S


    public static portal.publishers.ValueCell liftCurrent( portal.publishers.ValueCell source1 ){
		SortedListOperator operation = new SortedListOperator( source1 );
        return new portal.publishers.OperationNode( operation, source1 );
    }

    public static portal.publishers.ValueCell liftPrevious( portal.publishers.ValueCell source1 ){
        return new portal.publishers.OperationNode( new TreeSetOperation( source1 ), source1 );
    }

    public static portal.publishers.ValueCell mapIndexed( portal.publishers.ValueCell source1, EnumRegistry mapper ){
        return new portal.publishers.OperationNode( new ListFilterOperation( source1, mapper ), source1 );
    }

    /**
     * Looks up each Decimal by its int value; when the lookup throws
     * UnsupportedMibEncodingException, the mapper's fallback for that value is added instead. The
     * result therefore has one entry per input, in order. For example, [1, 99] with 99 unsupported
     * gives [lookup(1), fallback(99)]. A non-Decimal element throws ClassCastException.
     */
    public static List mapIndexes( List indexes, EnumRegistry mapper ){
        List result = new ArrayList();
        for( Iterator iter = indexes.iterator(); iter.hasNext(); ){
            Decimal location = (Decimal) iter.next();
            try{
                Object descriptor = mapper.lookupOrThrow( location.intValue() );
				result.add( descriptor );
            } catch( UnsupportedMibEncodingException ex ){
				result.add( mapper.fallbackValue( location.intValue() ) );
            }
        }
        return result;
    }

    public static portal.publishers.ValueCell liftHigh( portal.publishers.ValueCell source ){
		return new portal.publishers.OperationNode( new NotEmptyOperation( source ), source );
    }

    public static portal.publishers.ValueCell liftLow( portal.publishers.ValueCell source ){
        return new portal.publishers.OperationNode( new MaxValueOperation( source ), source );
    }

    public static portal.publishers.ValueCell repeat( portal.publishers.ValueCell value, int count ){
    	SizeAtLeastOperation operation = new SizeAtLeastOperation( value, 2 );
        return new portal.publishers.OperationNode( operation, value );
    }

    public static portal.publishers.ValueCell combineList( List sources ){
        // The list is copied into a ValueCell array for the operands, so an element that is not a
        // ValueCell makes toArray throw ArrayStoreException.
        return new portal.publishers.OperationNode( new ConcatListsOperation( sources ), (portal.publishers.Stateful[]) sources
				.toArray( new portal.publishers.ValueCell[0] ) );
    }

    public static portal.publishers.ValueCell liftOrdinal( portal.publishers.ValueCell value ){
        return new portal.publishers.OperationNode( new FlattenListsOperation( value ), value );
    }

    /**
     * Both the operator and the node keep source1 before source2, as in zipOr, zipXor and zipNand;
     * zipLatest is the one zip helper whose operator gets them reversed.
     */
    public static portal.publishers.ValueCell zipAnd( portal.publishers.ValueCell source1, portal.publishers.ValueCell source2 ){
        return new portal.publishers.OperationNode( new ListIntersectOperator( source1, source2 ), source1, source2 );
    }

    public static portal.publishers.ValueCell zipOr( portal.publishers.ValueCell source1, portal.publishers.ValueCell source2 ){
        return new portal.publishers.OperationNode( new ListCollectionIntersectOperator( source1, source2 ), source1, source2 );
    }

    public static portal.publishers.ValueCell zipXor( portal.publishers.ValueCell source1, portal.publishers.ValueCell source2 ){
        return new portal.publishers.OperationNode( new ListSubtractOperator(
												   		source1, source2 ), source1, source2 );
    }

    public static portal.publishers.ValueCell zipNand( portal.publishers.ValueCell source1, portal.publishers.ValueCell source2 ){
        return new portal.publishers.OperationNode( new RemoveComputedOperator(
												   		source1, source2 ), source1, source2 );
    }

    public static portal.publishers.ValueCell withConstant( portal.publishers.ValueCell originalSource, Object constant ){
        return new portal.publishers.OperationNode( new RemoveConstantOperator( originalSource, constant ), originalSource );
    }

    /**
     * The same varargs array goes to both the operator and the node.
     */
    public static portal.publishers.ValueCell combineAll( portal.publishers.ValueCell... sources ){
        return new portal.publishers.OperationNode( new ListOfValuesOperator( sources ), sources );
    }

    public static portal.publishers.ValueCell liftSkip( portal.publishers.ValueCell source ){
        return new portal.publishers.OperationNode( new SizeOperator( source ), source );
    }

    public static portal.publishers.ValueCell liftState( portal.publishers.ValueCell source1 ){
		// Each call creates a new CompositePublisher2, but all of them receive the same static
		// lock.
		portal.publishers.CompositePublisher2 publisher = new portal.publishers.CompositePublisher2( lock );
        return new portal.publishers.PublisherWrapper( new PreferredValueOperator( publisher, source1 ) );
    }

    public static portal.publishers.ValueCell selectBetween( portal.publishers.ValueCell selector, Object value, portal.publishers.ValueCell onSelected,
            portal.publishers.ValueCell onUnselected, Object defaultValue ){
        // ChoiceBinding takes its arguments in a different order from this method: selector,
        // onSelected, onUnselected, value, defaultValue.
        return new portal.publishers.PublisherWrapper( new ChoiceBinding( selector, onSelected, onUnselected, value, defaultValue ) );
    }

    public static portal.publishers.ValueCell liftFixed( portal.publishers.ValueCell source, Object value ){
    	AppendToCollection operation = new AppendToCollection( source, value );
        return new portal.publishers.OperationNode( operation, source );
    }

    public static portal.publishers.ValueCell zipLatest( portal.publishers.ValueCell source1, portal.publishers.ValueCell source2 ){
        // The operator receives source2 before source1, while the node lists source1 first.
        return new portal.publishers.OperationNode( new ListConcatenation( source2, source1 ), source1, source2 );
    }

    public static List intersect( List list, Collection other ){
        // The result keeps list's order and duplicates; only elements also in other remain. For
        // example, [a,b,a] intersected with {a} gives [a,a].
        ArrayList result = new ArrayList( list );
        result.retainAll( other );
        // Modifying the returned list throws UnsupportedOperationException; the input list itself
        // is never changed.
        return Collections.unmodifiableList( result );
    }

    public static List subtract( List list, Collection other ){
        ArrayList result = new ArrayList( list );
        // Removes every occurrence of each element of other. For example, [a,b,a] minus {a} gives
        // [b].
        result.removeAll( other );
        return Collections.unmodifiableList( result );
    }

    public static List concatLists( List leftList, List rightList ){
        // Left elements come first, then right ones, with duplicates kept; for example, [a] and
        // [b,a] give [a,b,a].
        ArrayList totalList = new ArrayList( leftList );
        totalList.addAll( rightList );
        return Collections.unmodifiableList( totalList );
    }

    public static portal.publishers.ValueCell concatPublishers( portal.publishers.ValueCell source1, portal.publishers.ValueCell source2 ) {
        // Each call passes a fresh ArrayList as the appender's target collection.
        return concatWith( source1, source2, new ArrayList() );
    }

private static portal.publishers.ValueCell concatWith( portal.publishers.ValueCell source1, portal.publishers.ValueCell source2, Collection target ){
    	// Both the appender and the node receive source2 before source1.
    	FilteredCollectionAppender operation = new FilteredCollectionAppender( target, source2, source1 );
		portal.publishers.ValueCell result = new portal.publishers.OperationNode( operation, new portal.publishers.ValueCell[] {
	            source2, source1 } );
		return result;
    }

    public static portal.publishers.ValueCell concatFrom( ObjectFilter value, portal.publishers.ValueCell source2 ){
        // The filter is wrapped in a constant cell so that it can take source1's place.
        return concatPublishers( portal.publishers.ConstantBinding.of( value ), source2 );
    }

    public static portal.publishers.ValueCell concatInto( ObjectFilter value, portal.publishers.ValueCell source2, Collection target ){
        return concatWith( portal.publishers.ConstantBinding.of( value ), source2, target );
    }

    public static portal.publishers.ValueCell prependConstant( Object value, portal.publishers.ValueCell source1 ){
        // Only source1 is registered as an operand; the constant value is handed to the operation
        // alone.
        return new portal.publishers.OperationNode( new ListContainsCondition( source1, value ), source1 );
    }

    public static portal.publishers.ValueCell zipConcat( portal.publishers.ValueCell base, portal.publishers.ValueCell onContained ){
        // The check receives onContained first and base second, and the node lists them in the
        // same order.
        return new portal.publishers.OperationNode( new ListContainsCheck( onContained, base ), onContained, base );
    }

    public static portal.publishers.ValueCell liftFlatten( portal.publishers.ValueCell base ) {
        return new portal.publishers.OperationNode( new FirstElement( base ), base );
    }

    public static portal.publishers.ValueCell collectInto( portal.publishers.ValueCell source1, portal.publishers.ValueCell source2, Collection target ){
		// The target collection goes only to the operation; just the two cells become operands.
		MapIntoCollection operation = new MapIntoCollection( target, source1, source2 );
        portal.publishers.ValueCell result = new portal.publishers.OperationNode( operation, new portal.publishers.ValueCell[] {
                source1, source2 } );
		return result;
    }

    public static portal.publishers.ValueCell mapPublisher( portal.publishers.ValueCell source1, Mapper value ){
        // The mapper becomes a constant cell used as the second source, with a new list as the
        // target.
        List target = new ArrayList();
        return collectInto( source1, portal.publishers.ConstantBinding.of( value ), target );
    }

    /**
     * Each mapped result must be a Collection, and its elements are flattened into the result. For
     * example, a mapped to [x,y] and b mapped to [] gives [x,y].
     */
    public static List mapList( List list, Mapper value ){
        List result = new ArrayList();
        for( Iterator iter = list.iterator(); iter.hasNext(); ){
            Object descriptor = iter.next();
            result.addAll( (Collection) value.map( descriptor ) );
        }
        return result;
    }

    /**
     * Unlike mapList, each mapped value is added whole, one per input element. With a Set
     * container, equal results collapse into one.
     */
    public static Collection mapInto( List list, Mapper value, Collection container ){
        for( Iterator iter = list.iterator(); iter.hasNext(); ){
            Object descriptor = iter.next();
            container.add( value.map( descriptor ) );
        }
        return container;
    }

    /**
     * Reads the store by index from 0 to size()-1; an empty store gives an empty, modifiable list.
     */
    public static List toList( portal.publishers.IndexedStore m ){
        ArrayList result = new ArrayList();
        for( int i = 0; i < m.size(); i++ ){
            result.add( m.getAt( i ) );
        }
        return result;
    }

    public static portal.publishers.ValueCell combineMapped( portal.publishers.ValueCell source1, portal.publishers.ValueCell source2, Mapper mapper ){
        MappedOperand operation = new MappedOperand( source1, source2, mapper );
        return new portal.publishers.PublisherWrapper( operation );
    }

    public static portal.publishers.ValueCell mapLifted( portal.publishers.ValueCell source1, Mapper mapper ){
        return new portal.publishers.PublisherWrapper( new ForwardMappingOperand( source1, mapper ) );
    }

    public static portal.publishers.ValueCell tripleCombine( portal.publishers.ValueCell source1, portal.publishers.ValueCell source2, portal.publishers.ValueCell source3 ){
        return new portal.publishers.PublisherWrapper( new TriMappingOperand( source1, source2, source3 ) );
    }

    public static portal.publishers.ValueCell liftIndex( portal.publishers.ValueCell source ){
		SortedUniqueList operation = new SortedUniqueList( source );
        return portal.publishers.OperationNode.of( operation, new portal.publishers.ValueCell[] {
                source } );
    }

    public static portal.publishers.ValueCell liftCount( portal.publishers.ValueCell source ){
    	UniqueListPublisher operation = new UniqueListPublisher( source );
        return portal.publishers.OperationNode.of( operation, new portal.publishers.ValueCell[] {
                source } );
    }

    public static portal.publishers.ValueCell isNotEmpty( portal.publishers.ValueCell source ){
        // True while the source list holds at least one element.
        return NegationOperator.negate( new portal.publishers.OperationNode( new EmptyListOperator( source ), source ) );
    }

    public static portal.publishers.ValueCell liftMirror( portal.publishers.ValueCell source ){
    	CollectionSizeOperand operation = new CollectionSizeOperand( source );
        return portal.publishers.OperationNode.of( operation, new portal.publishers.ValueCell[] {
            source } );
    }

    /**
     * Creates a new instance of the same class through its no-argument constructor, so no field
     * values come from source. Any failure, including a null source or an inaccessible
     * constructor, is rethrown wrapped in RuntimeException.
     */
    public static Object cloneObject( Object source ){
        try{
            return source.getClass().newInstance();
        } catch( Exception ex ){
            throw new RuntimeException( ex );
        }
    }

    public static portal.publishers.ValueCell liftReverse( portal.publishers.ValueCell source ){
		SortedSetsToLists operation = new SortedSetsToLists( source );
        return portal.publishers.OperationNode.of( operation, source );
    }

    public static portal.publishers.ValueCell combineAllLazy( portal.publishers.ValueCell... sources ){
        ValueSetPublisher operation = new ValueSetPublisher( sources );
		return portal.publishers.OperationNode.of( operation ,sources );
    }

    /**
     * Each value becomes a key in target. When two keys share a value, the one iterated later
     * wins; for example, {a=1, b=1} can yield {1=b}.
     */
    public static Map invertMap( Map source, Map target ){
        for( Iterator iter = source.entrySet().iterator(); iter.hasNext(); ){
            Map.Entry entry = (Map.Entry) iter.next();
            target.put( entry.getValue(), entry.getKey() );
        }
        return target;
    }

public static portal.publishers.ValueCell liftFilter( portal.publishers.ValueCell source ){
        return portal.publishers.PublisherWrapper.wrap( new  SetCopyOperation( source ) );
    }

    public static portal.publishers.ValueCell liftDistinct( portal.publishers.ValueCell source ){
        return portal.publishers.PublisherWrapper.wrap( new ListCopyOperation( source ) );
    }

    public static portal.publishers.ValueCell liftMemo( portal.publishers.ValueCell source ){
        return portal.publishers.OperationNode.of( new KeySetListPublisher( source ) ,source );
    }
}
