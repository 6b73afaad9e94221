/*
 * Holds an immutable selection of an integer range inside a bounds range, along with the limits
 * that govern edits: a maximum size, values that cannot be used, an absolute upper value and
 * priority bands for display. Every change, whether stepping, parsing text or making the longest
 * range, returns a new instance. The constructor rejects a non-empty range that falls outside its
 * bounds. Equality and hashing compare all fields by reflection, while ordering compares only the
 * ranges.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

public final class RangeSelection implements Expression2, Comparable
{
	public static final RangeSelection NONE = 
		new RangeSelection(IntegerRange.NONE, IntegerRange.NONE, 0, null, new HashSet(), 0, new PriorityBands());
	
	private final IntegerRange _range;
	private final IntegerRange _bounds;
	private final int _maxSize;
	private final Integer _free;
	private final Set _cannotUse;
	private final int _absoluteMax;
	private final PriorityBands _prioritySizes;
	
	public RangeSelection(IntegerRange range, IntegerRange bounds, int maxSize, 
		Integer free, Set cannotUse, int absoluteMax, PriorityBands prioritySizes )
	{
		_range = range;
		_bounds = bounds;
		_free = free;
		_cannotUse = cannotUse;
		_absoluteMax = absoluteMax;
		_prioritySizes = prioritySizes != null ?
			prioritySizes : new PriorityBands();
		// The size limit never exceeds the number of values in bounds; maxSize 8 with bounds of
		// size 5 stores 5.
		_maxSize = Math.min(maxSize, bounds.getSize());
		
		// An empty range skips this check, so it is accepted with any bounds.
		if (range.getSize() > 0 && (_range.getMin() < _bounds.getMin() || 
			_range.getMax() > _bounds.getMax() ||
			_range.getMin() > _range.getMax() || 
			_bounds.getMin() > _bounds.getMax()))
		{
			throw new IllegalArgumentException("range '" + _range + "' not in '" + _bounds + "'");
		}
	}
	
	public final RangeSelection getNextValue()
	{
		RangeSelection result = this;

		// At the upper edge of bounds, the same instance is returned instead of stepping past it.
		if (_range.getMax() < _bounds.getMax())
		{
			result = new RangeSelection(_range.getNext(), _bounds, _maxSize, 
				_free, _cannotUse, _absoluteMax, _prioritySizes);
		}
		
		return result;
	}

	public final RangeSelection getPreviousValue()
	{
		RangeSelection result = this;

		// Likewise, no step is taken below the lower edge of bounds.
		if (_range.getMin() > _bounds.getMin())
		{
			result = new RangeSelection(_range.getPrevious(), _bounds, _maxSize, 
				_free, _cannotUse, _absoluteMax, _prioritySizes);
		}
		
		return result;
	}
	
	public final RangeSelection parseRange(String plexStr)
	{
		RangeSelection result = this;
		IntegerRange newRange = IntegerRange.parseIntegerRange(plexStr);
		
		// Text that describes more values than the size limit is rejected before any bounds
		// handling.
		if (newRange.getSize() > _maxSize)
		{
			throw new IllegalArgumentException();
		}
		
		if (_cannotUse != null)
		{
			// Bounds are widened only when the new range avoids every unusable value other than
			// those of the current range and bounds do not already contain part of it. Otherwise
			// the range is tried against the current bounds, and the constructor may reject it.
			if (!CollectionUtils.containsAny(getLimitedCannotUse(), newRange.getValues()) &&
				!_bounds.containsPart(newRange))
			{
				try
				{
					result = new RangeSelection(newRange, _bounds, _maxSize, 
						_free, _cannotUse, _absoluteMax, _prioritySizes);
				}
				catch(IllegalArgumentException iae)
				{
					// the range lies outside the current bounds: widen them up to the nearest unusable values
					SortedSet rangesBefore = new TreeSet(_cannotUse).headSet(NumberUtil.boxInt(newRange.getMin()));
					// For example, with cannotUse {3, 10}, absoluteMax 12 and new range 5..6, the
					// bounds become 4..9.
					SortedSet rangesAfter = new TreeSet(_cannotUse).tailSet(NumberUtil.boxInt(newRange.getMax()));
					// With no unusable value below the range, the new lower bound is 1; with none
					// at or above its top, the upper bound is absoluteMax. tailSet includes the
					// range's own maximum.
					int newRangeMin = rangesBefore.isEmpty() ? 1 : 
						((Integer)rangesBefore.last()).intValue() + 1;
					int newRangeMax = rangesAfter.isEmpty() ? _absoluteMax : 
						((Integer)rangesAfter.first()).intValue() - 1;
							
					newRangeMax = Math.min(_absoluteMax, newRangeMax);
					result = new RangeSelection(newRange, new IntegerRange(newRangeMin, newRangeMax), 
						_maxSize, _free, _cannotUse, _absoluteMax, _prioritySizes);
				}
			}
			else
			{
				result = new RangeSelection(newRange, _bounds, _maxSize, 
					_free, _cannotUse, _absoluteMax, _prioritySizes);
			}
		}
		else
		{
			result = new RangeSelection(newRange, _bounds, _maxSize, 
				_free, _cannotUse, _absoluteMax, _prioritySizes);
		}
		
		return result;
	}
	
	public final Set getLimitedCannotUse()
	{
		// Returns the unusable values minus those of the current range, so reparsing text that
		// covers the current selection is not blocked by it. A null set gives an empty result.
		Set result = new HashSet();

		if (_cannotUse == null)
		{
			return result;
		}
		
		result.addAll(_cannotUse);
		result.removeAll(_range.getValues());
		
		return result;
	}
	
	public final String toDisplayString()
	{
		return _range.toDisplayString(_prioritySizes, 0);
	}
	
	public final String toString()
	{
		return _range + " : " + _bounds + 
		 ":" + _maxSize;
	}
	
	public final int getMaxRange()
	{
		return _bounds.getMax();
	}
	
	public final int compareTo(RangeSelection other)
	{
		return _range.compareTo(other._range);
	}
	
	public final int getMin()
	{
		return _range.getMin();
	}
	
	public final int getMax()
	{
		return _range.getMax();
	}
	
	/**
	 * Clips the range to at most maxSize values from its lower end; 5..12 with maxSize 4 gives
	 * 5..8. A maxSize of zero or less leaves the range unchanged.
	 */
	public final IntegerRange getSizedRange()
	{
		return _maxSize > 0 ? 
			new IntegerRange(_range.getMin(), Math.min(_range.getMax(), _range.getMin() + _maxSize - 1)) :
			_range;
	}
	
	public final IntegerRange getRange()
	{
		return _range;
	}
	
	public final boolean isValid()
	{
		boolean result = true;
		
		// The NONE range is detected by identity.
		if (_range == IntegerRange.NONE)
		{
			result = false;
		}
		
		return result;
	}
	
	/**
	 * Reflection compares every field, including cannotUse and the priority bands, so two
	 * selections with the same range can still differ.
	 */
	public final boolean equals(Object other)
	{
		return ReflectionUtils.reflectionEquals(this, other);
	}
	
	public final int hashCode()
	{
		return ReflectionUtils.reflectionHashCode(this);
	}

	public final RangeSelection setRange(IntegerRange range)
	{
		return new RangeSelection(range, _bounds, _maxSize, _free, _cannotUse, _absoluteMax, _prioritySizes);
	}

	public final int getMaxSize()
	{
		return _maxSize;
	}
	
	public final IntegerRange getBounds()
	{
		return _bounds;
	}

	public final boolean follows(RangeSelection other)
	{
		return _range.follows(other._range);
	}

	public final Set getCannotUse()
	{
		return _cannotUse;
	}
	
	/**
	 * Returns the bounds plus each maximal run in 1..absoluteMax that holds neither an unusable
	 * value nor a value of bounds. For example, bounds 4..6, cannotUse {2} and absoluteMax 9 give
	 * 4..6, 1..1, 3..3 and 7..9.
	 */
	public final SortedSet getVaildRanges()
	{
		SortedSet result = new TreeSet();

		if (!isValid())
		{
			return result;
		}
		
		result.add(_bounds);

		if (_cannotUse == null)
		{
			return result;
		}

		SortedSet cannot = new TreeSet(_cannotUse);
		
		cannot.addAll(_bounds.getValues());

		int tStart = 1;
		
		// tStart marks the start of the current free run; each blocked value closes the run before
		// it, and a new run starts after it.
		for(int t = 1; t <= _absoluteMax; t++)
		{
			Integer curInt = NumberUtil.boxInt(t);
			
			if (cannot.contains(curInt))
			{
				if (t > tStart)
				{
					result.add(new IntegerRange(tStart, t - 1));
				}
			
				tStart = t + 1;
			}
		}

		// Closes the last run when it reaches absoluteMax.
		if (_absoluteMax >= tStart)
		{
			result.add(new IntegerRange(tStart, _absoluteMax));
		}
		
		return result;
	}
	
	public final int getAbsoluteMax()
	{
		return _absoluteMax;
	}
	
	public final PriorityBands getPrioritySizes()
	{
		return _prioritySizes;
	}

	public final RangeSelection makeLongest()
	{
		RangeSelection result = this;
		
		if (!isValid())
		{
			return result;
		}
		
		// Builds a range of the current size that ends at the higher of the bounds maximum and
		// absoluteMax, clipped at 1. For example, size 3 with bounds 1..8 and absoluteMax 10 gives
		// 8..10, which is used as both range and bounds.
		int bandMax = Math.max(_bounds.getMax(), _absoluteMax);
		int absMin = Math.max(1, bandMax - _range.getSize() + 1);
		int min = Math.min(bandMax, absMin);
		int max = bandMax;
		PriorityBands newBands = makeWorstPriorities(min, max);
		IntegerRange range = new IntegerRange(min, max);
		result = new RangeSelection(range, range, _maxSize, _free, _cannotUse, _absoluteMax, newBands);
		
		return result;
	}

	/**
	 * Picks the band with the longest name, the first one on ties. Earlier bands get 0, the band
	 * just before it gets max - 1, and the picked band and all later ones get max. For example,
	 * three bands with the longest name at index 2 and max 10 give 0, 9, 10.
	 */
	private PriorityBands makeWorstPriorities(int min, int max)
	{
		PriorityBands result;
		
		List newBounds = new ArrayList();
		int lInterval = _prioritySizes.size() > 0 ? max : 0;
		int worst = 0;
		String longest = "";
		
		for(int t = 0; t < _prioritySizes.size(); t++)
		{
			String cur = _prioritySizes.getPriorityName(t);
			
			if (longest.length() < cur.length())
			{
				worst = t;
				longest = cur;
			}
		}
		
		for(int t = 0; t < _prioritySizes.size(); t++)
		{
			if (t + 1 == worst)
			{
				// When max is 1 or less, the band before the longest gets 0 instead of max - 1.
				newBounds.add(NumberUtil.boxInt(lInterval > 1 ? lInterval - 1 : 0));
			}
			else
			{
				if (t < worst)
				{
					newBounds.add(NumberUtil.boxInt(0));
				}
				else
				{
					newBounds.add(NumberUtil.boxInt(lInterval));
				}
			}
		}
		
		result = _prioritySizes.create(newBounds);
		
		return result;
	}

	/**
	 * A value counts only when it lies in bounds and is not unusable; values of the current range
	 * get no special treatment.
	 */
	public final boolean contains(int value)
	{
		boolean result = true;
		
		if (!getBounds().contains(value))
		{
			result = false;
		}
		
		if (_cannotUse != null)
		{
			if (_cannotUse.contains(NumberUtil.boxInt(value)))
			{
				result = false;
			}
		}
		
		return result;
	}

	public final Integer getFree()
	{
		return _free;
	}

	/**
	 * Bridges the raw Comparable interface; a non-RangeSelection argument fails the cast.
	 */
	public final int compareTo(Object other)
	{
		return compareTo((RangeSelection)other);
	}
}
