/*
 * Models an inclusive interval of ints from _min to _max, with parsing, display, ordering and
 * arithmetic on single intervals, plus static algorithms over sets of them. Ordering is by min and
 * then by max, so helpers such as union, intersection, normalize and the membership test walk
 * TreeSets of ranges in ascending start order and rely on that order. Several helpers expand
 * ranges into boxed Integers, cut them at points, or collapse integer runs back into ranges with
 * joinInts. The two bounds are final, so operations build new ranges instead of altering one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import portal.publishers.OperationNode;
import portal.publishers.ValueCell;

public final class IntegerRange implements Sized, Expression2, Comparable
{
  /**
   * Size-zero range whose max is one below its min; isValid is false for it, and compareTo sorts
   * it before any range whose size is not zero.
   */
  public static final IntegerRange NONE = new IntegerRange(0, -1);
  /**
   * Both bounds are inclusive. The constructors do not check that _min <= _max, so reversed ranges
   * can exist, and they report isValid as false.
   */
  final int _min;
  final int _max;
  
  public IntegerRange(int min, int max)
  {
      _min = min;
      _max = max;
  }
  public IntegerRange(int value)
  {
    this(value,value);
  }
  
  public String toString() { return "["+_min+","+_max+"]"; }
  
  public static IntegerRange parseIntegerRange(String rangeString)
  {
    return parseIntegerRange(rangeString, true);
  }
  /**
   * Splits on every '-', so "3-7" gives [3,7] and "5" gives [5,5], while "1-2-3" and "7-3" are
   * rejected. A negative number also fails: "-5" splits into "" and "5", and parsing "" throws
   * NumberFormatException, which is itself an IllegalArgumentException, like every other failure
   * here.
   */
  public static IntegerRange parseIntegerRange(String rangeString, boolean allowLeadingZeroes)
  {
    int min,max;
    String[] parts = rangeString.split("-");
    if (parts.length == 1)
    {
      min = max = parseIntWithCheck(parts[0].trim(), allowLeadingZeroes);
    }
    else if (parts.length == 2)
    {
      min = parseIntWithCheck(parts[0].trim(), allowLeadingZeroes);
      max = parseIntWithCheck(parts[1].trim(), allowLeadingZeroes);
    }
    else
    {
      throw new IllegalArgumentException("Invalid range string " + rangeString);
    }
    
    if (min>max)
    {
      throw new IllegalArgumentException("Invalid range string " + rangeString);
    }
    
    return new IntegerRange(min,max);
  }
  
  private static int parseIntWithCheck(String text, boolean allowLeadingZeros)
  {//throws IllegalArgumentException
    // When leading zeros are disallowed, "0" still passes but "07" is rejected; the check runs on
    // the trimmed text before Integer.parseInt.
    if (!allowLeadingZeros && text.startsWith("0") && text.length()>1) {
      throw new IllegalArgumentException("No leading zeros allowed");
    }
    return Integer.parseInt(text);
  }

  public int getMax() { return _max; }
  public int getMin() { return _min; }

  
  public String toDisplayString() { return toDisplayString(new PriorityBands(),0); }
  public String toDisplayString(int remap) { return toDisplayString(new PriorityBands(),remap); }
  /**
   * remap is added only to the printed numbers, never to the band lookup. When both ends fall in
   * the same priority band, the band name is printed once after the max, so [3,5] shows as "3-5
   * (name)"; otherwise each end carries its own band name.
   */
  public String toDisplayString(PriorityBands op, int remap)
  {
    if (_min==_max) return portToString(_min,op,remap);
    if (op.getPriority(_min)==op.getPriority(_max))
    {
      return (_min+remap)+"-"+portToString(_max,op,remap);
    }
    else
    {
      return portToString(_min,op,remap)+"-"+portToString(_max,op,remap);
    }
  }
  
  private String portToString(int port, PriorityBands operations, int remap)
  {
    // Band names are appended only when the bands object reports more than one band; with a single
    // band, plain numbers are shown.
    if (operations.size()>1)
    {
      return (port+remap)+" ("+getPriorityString(port,operations)+")";
    }
    return String.valueOf(port+remap);
  }

  private String getPriorityString(int port, PriorityBands operations) {
    return operations.getPriorityName(operations.getPriority(port));
  }
  
  /**
   *
   * @param c IntegerRange to compare this with
   * @return a negative integer, zero, or a positive integer as this object
   * is less than, equal to, or greater than the specified object.
   */
  public int compareTo(IntegerRange c)
  {
    int result;

    // Only a size of exactly zero counts as empty here, as with NONE; reversed ranges with a
    // negative size fall through to the min and max comparison.
    if (getSize() == 0)
    {
      if (c.getSize() != 0)
        return -1;
      else
        return 0;
    }
    if (c.getSize() == 0)
      return 1;

    if ((result = new Integer(_min).compareTo(NumberUtil.boxInt(c._min))) != 0)
      return result;

    return new Integer(_max).compareTo(NumberUtil.boxInt(c._max));
  }
  
  public boolean equals(Object obj) { return ReflectionUtils.reflectionEquals(this, obj); }
  public int hashCode() { return ReflectionUtils.reflectionHashCode(this); }

  public int getSize()
  {
    // Number of values covered, so [3,7] gives 5 and NONE gives 0; int arithmetic wraps for spans
    // wider than Integer.MAX_VALUE.
    return _max-_min+1;
  }
  /**
   * Keeps one end and recomputes the other from a count: [10,20].fromMin(3) is [10,12] and
   * fromMax(3) is [18,20]; a count of zero yields a size-zero range.
   */
  public IntegerRange fromMin(int newSize) { return new IntegerRange(_min, _min+newSize-1); }
  public IntegerRange fromMax(int newSize) { return new IntegerRange(_max-newSize+1, _max); }
  public IntegerRange newStart(int newMin) { return new IntegerRange(newMin,_max); }
  public IntegerRange getNext() { return new IntegerRange(_min+1,_max+1); }
  public IntegerRange getPrevious() { return new IntegerRange(_min-1,_max-1); }
  public boolean contains(IntegerRange other)
  {
    if (_min<=other._min && _max>=other._max) return true;
    return false;
  }
  /**
   * Scans ranges at or after [value,value] in set order, stopping once a range starts above value,
   * then the ranges sorting before [value,value].
   */
  public static boolean contains(SortedSet ranges, int value)
  {
    // tailSet uses compareTo, so the tail holds [value,value] and every range ordering after it:
    // ranges starting at value, which cover it, and ranges starting above value, which cannot.
    SortedSet tail = ranges.tailSet(new IntegerRange(value));
    for (Iterator i = tail.iterator(); i.hasNext();)
    {
      IntegerRange range = (IntegerRange) i.next();
      if (range.contains(value)) return true;
      // Tail ranges come in ascending min order, so once one starts above value, no later one can
      // cover it.
      if (value<range.getMin()) break;
    }
    
    // Ranges sorting before [value,value] start below value and may still cover it.
    for (Iterator i = ranges.headSet(new IntegerRange(value)).iterator(); i.hasNext();)
    {
      if (((IntegerRange) i.next()).contains(value)) return true;
    }
    return false;
  }
  
  public boolean contains(int value)
  {
    if (_min<=value && value<=_max) return true;
    return false;
  }
  
  public boolean isValid()
  {
    if (_min<=_max) return true;
    return false;
  }
  public Collection enumerate()
  {
    List list = new ArrayList();
    // Boxes every value from min to max in ascending order; a reversed range gives an empty list,
    // and memory grows with the size.
    for (int i=_min; i<=_max; i++)
    {
      list.add(NumberUtil.boxInt(i));
    }
    return list;
  }
  
  public String getDisplayString()
  {
    // A single value prints as just the number; otherwise the text is min, the localized
    // separator, a space and max.
    if (getSize() == 1)
      return String.valueOf(getMin());
    else
      return new StringBuffer().append(String.valueOf(getMin())).append(Strings.RANGE_SEPARATOR.format(new String[0])).append(" ").append(String.valueOf(getMax())).toString();

  }
  public boolean overlaps(IntegerRange other)
  {
    // Checking each range's endpoints against the other covers both partial overlap and
    // containment in either direction; for example, [1,10] and [3,4] match through contains(3).
    if (contains(other._min) || contains(other._max) ||
        other.contains(_min) || other.contains(_max)) return true;
    
    return false;
    
  }
  
  public Collection getValues() {
    List list =new ArrayList();
    for (int i=getMin(); i<=getMax(); i++) {
      list.add(NumberUtil.boxInt(i));
    }
    return list;
  }
  public boolean follows(IntegerRange other) {
    // True when other begins right after this one ends, as with [1,4] and [5,9]; such touching
    // ranges do not overlap.
    if (_max + 1 == other._min) {
      return true;
    }
    return false;
  }
  public boolean containsPart(IntegerRange other) {
    // Tests only whether either end of other lies inside this, so the result is false when other
    // strictly encloses this; intersects checks both directions to cover that case.
    boolean intersect1 = _min <= other._min && other._min <= _max;
    boolean intersect2 =_min <= other._max && other._max <= _max;
    if (intersect1 || intersect2) {
        return true;
    }
    return false;
}
    public boolean intersects(IntegerRange r) {
        if (containsPart(r) || r.containsPart(this)) return true;
        return false;
    }

    public boolean containsAny(Set set) {
        // Probes the set once per value in the range, so the cost is linear in the range size
        // rather than in the set size.
        for (int i=_min; i <=_max; i++) {
            if (set.contains(NumberUtil.boxInt(i))) {
                return true;
            }
        }
        return false;
    }
    
    public Pair split(int size1) {
        // size1 is the last offset kept in the first half: [10,19].split(3) gives [10,13] and
        // [14,19]. Both halves must be non-empty, so size1 must be at least 0 and size1 + 1 must
        // be below the size.
        if ((size1 + 1 >= getSize()) || (size1 < 0)) {
            throw new IllegalArgumentException();
        }
        IntegerRange r1 = fromMin(size1 + 1);
        IntegerRange r2 = newStart(r1.getMax() + 1);
        return Pair.create(r1, r2);
    }
    public IntegerRange add(int x, int y) {
        // Shifts min by x and max by y independently, so the call can widen, narrow or move the
        // range.
        return new IntegerRange(_min + x, _max + y);
    }

    public static List join(List list) {
        // A list of zero or one element is returned as the same list object; longer lists produce
        // a new list.
        if (list.size() <= 1) return list;
        List ret_list = new ArrayList();
        IntegerRange current = (IntegerRange)list.get(0);
        for (int i=1;i<list.size();i++) {
            IntegerRange o = (IntegerRange)list.get(i);
            // Only neighbours in list order that touch exactly are merged, so [1,3],[4,6],[8,9]
            // becomes [1,6],[8,9]; overlapping or out-of-order entries stay separate.
            if ((current.getMax() + 1) == o.getMin()) {
                current = new IntegerRange(current.getMin(), o.getMax());
            }
            else {
                ret_list.add(current);
                current = o;
            }
        }
        ret_list.add(current);
        return ret_list;
    }
    public static SortedSet joinInts(Set intSetToJoin)
    {
      // Copying into a TreeSet gives the ascending order that run detection needs. The outer loop
      // body runs at most once because it clears the set at the end, and an empty input returns an
      // empty set.
      SortedSet intSet = new TreeSet(intSetToJoin);
      SortedSet rangeSet = new TreeSet();
      while (intSet.isEmpty()==false)
      {
        Iterator iterator = intSet.iterator();
        int value = ((Integer)iterator.next()).intValue();
        int startRange = value;
        int lastValue = value;
        while (iterator.hasNext())
        {
          Integer nextInteger = (Integer) iterator.next();
          int nextValue = nextInteger.intValue();
          // Extends the current run while values are consecutive, and a gap closes it, so
          // {1,2,3,5} yields [1,3] and [5,5].
          if (nextValue==lastValue+1)
          {
            lastValue = nextValue;
            continue;
          }
          rangeSet.add(new IntegerRange(startRange,lastValue));
          startRange = nextValue;
          lastValue = nextValue;
        }
        rangeSet.add(new IntegerRange(startRange,lastValue));
        intSet.clear();
      }
      
      return rangeSet;
    }
    
    public static String listToString(Set ranges, int remap)
    {
      StringBuffer text = new StringBuffer();
      Iterator iterator = ranges.iterator();
      while (iterator.hasNext())
      {
        IntegerRange range = (IntegerRange) iterator.next();
        // Entries are separated by a comma with no space, in the set's iteration order.
        if (text.length()>0)
          text.append(",");
        text.append(range.toDisplayString(remap));
      }
      return text.toString();
    }
    
    public static Set getFirst2(SortedSet ranges)
    {
      Set values = new HashSet();
      for (Iterator i = ranges.iterator(); i.hasNext();)
      {
        IntegerRange range = (IntegerRange) i.next();
        for (Iterator j = range.iterator(); j.hasNext();)
        {
          Integer value = (Integer) j.next();
          // Stops once two distinct values are held, so it returns at most two values from the
          // earliest ranges in set order; the HashSet ignores repeats from overlapping ranges.
          if (values.size()>1) return values;
          values.add(NumberUtil.boxInt(value.intValue()));
        }
      }
      return values;
    }
    
    public Iterator iterator()
    {
      return new RangeIterator(this);
    }
    public IntegerRange add(int l)
    {
      // A range with min above max, such as NONE, is returned as is rather than shifted, so it
      // keeps marking emptiness.
      if (isValid())
      {
        return new IntegerRange(_min+l,_max +l);
      }
      else
      {
        return this;
      }
    }

    public static int totalSize(SortedSet ranges)
    {
      int total = 0;
      for (Iterator i = ranges.iterator(); i.hasNext();)
      {
        IntegerRange range = (IntegerRange) i.next();
        // Sizes are summed as they are, so overlapping ranges count shared values more than once.
        total+=range.size();
      }
      return total;
    }

    private int size()
    {
      return _max-_min+1;
    }

    public static SortedSet createRanges(String text, int offset)
    {
      SortedSet ranges = new TreeSet();
      // Each comma-separated piece is parsed with leading zeros allowed and its parts trimmed,
      // then shifted down by offset; pieces that fail to parse are dropped. With offset 1, "1-3,
      // 5,x" gives [0,2] and [4,4].
      String[] split = text.split(",");
      for (int i=0;i<split.length;i++)
      {
        String s = split[i];
        try
        {
          IntegerRange range = IntegerRange.parseIntegerRange(s);
          range = range.add(-offset);
          ranges.add(range);
        }
        catch (IllegalArgumentException e)
        {
          // ignore
        }
      }
      return ranges;
    }

    public static ValueCell create(ValueCell fromCell, ValueCell toCell)
    {
      // Builds an OperationNode over a RangeOperation of the two cells and passes both cells as
      // its inputs.
      return new OperationNode(new RangeOperation(fromCell, toCell), fromCell, toCell);
    }
    public static Set createUnique(Set ranges)
    {
      // Cut points are min-1 and max of every range, so cutting each range at them gives pieces
      // that either match or do not overlap. For [1,10] and [5,15] the points are {0,4,10,15}, the
      // pieces are [1,4],[5,10] and [5,10],[11,15], and the HashSet keeps [5,10] once through
      // equals.
      SortedSet uniqueCutPoints = IntegerRange.createCutPoints(ranges);
      Set uniqueIntegerRange = new HashSet();
      for (Iterator i = ranges.iterator(); i.hasNext();)
      {
        IntegerRange range = (IntegerRange) i.next();
        uniqueIntegerRange.addAll(range.cut(uniqueCutPoints));
      }
      return uniqueIntegerRange;
    }
    public static SortedSet getCutpoints(Set ranges)
    {
      SortedSet cutPoints = new TreeSet();
      for (Iterator i = ranges.iterator(); i.hasNext();)
      {
        IntegerRange range = (IntegerRange) i.next();
        // Each range contributes the value just before its start and its own end, so every range
        // boundary becomes a cut.
        cutPoints.add(NumberUtil.boxInt(range.getMin()-1));
        cutPoints.add(NumberUtil.boxInt(range.getMax()));
      }
      return cutPoints;
    }
    public static SortedSet createCutPoints(Set ranges)
    {
      SortedSet cutPoints = new TreeSet();
      for (Iterator i = ranges.iterator(); i.hasNext();)
      {
        IntegerRange range = (IntegerRange) i.next();
        cutPoints.add(NumberUtil.boxInt(range.getMin()-1));
        cutPoints.add(NumberUtil.boxInt(range.getMax()));
      }
      return cutPoints;
    }
    public Set cut(SortedSet points) {
      Set ranges = new HashSet();
      int prev = _min;
      // subSet(min, max) excludes max, so a point equal to max adds no empty trailing piece; each
      // point p ends a piece at p, and the next piece starts at p+1.
      for (Iterator i = points.subSet(NumberUtil.boxInt(_min), NumberUtil.boxInt(_max)).iterator(); i.hasNext();) {
        int point = ((Integer) i.next()).intValue();
        ranges.add(new IntegerRange(prev, point));
        prev=point+1;
      }
      ranges.add(new IntegerRange(prev, _max));
      return ranges;
    }
    
    public static SortedSet remove(Set ranges, SortedSet portsToRemove)
    {
      SortedSet newRanges = new TreeSet();
      for (Iterator i = ranges.iterator(); i.hasNext();)
      {
        IntegerRange range = (IntegerRange) i.next();
        newRanges.addAll(range.remove(portsToRemove));
      }
      return newRanges;
    }
    
    private Collection remove(SortedSet portsToRemove) {
      SortedSet ranges = new TreeSet();
      // When no ports are given, or the range lies wholly beyond the smallest or largest port, the
      // range is kept whole.
      if (portsToRemove.isEmpty() || (_min > ((Integer)portsToRemove.last()).intValue()) || (_max < ((Integer)portsToRemove.first()).intValue()))  {
        ranges.add(this);
      }
      else {
        int prev = _min;
        // The upper bound of max+1 makes the range's own max removable. Removing {3,4,10} from
        // [1,10] yields [1,2], skips the empty gap between 3 and 4, then yields [5,9], and the
        // final prev of 11 adds nothing.
        for (Iterator i = portsToRemove.subSet(NumberUtil.boxInt(_min), NumberUtil.boxInt(_max+1)).iterator(); i.hasNext();) {
            int remove = ((Integer) i.next()).intValue();
            if (remove > prev) { 
                ranges.add(new IntegerRange(prev, remove-1));
            }
            prev = remove+1;
        }
        if (prev <=_max) {
          ranges.add(new IntegerRange(prev, _max));
        }
      }
      return ranges;
    }
    public static SortedSet values(Set ranges)
    {
      SortedSet values = new TreeSet();
      for (Iterator i = ranges.iterator(); i.hasNext();)
      {
        IntegerRange range = (IntegerRange) i.next();
        for (Iterator j = range.iterator(); j.hasNext();)
        {
          int value = ((Integer) j.next()).intValue();
          values.add(NumberUtil.boxInt(value));
        }
      }
      return values;
    }
    public static SortedSet keep(Set ranges, Set valuesToKeep)
    {
      // Expands all ranges into single values, keeps those found in valuesToKeep, and collapses
      // the rest back into maximal runs; memory grows with the total number of values.
      SortedSet values = values(ranges);
      values.retainAll(valuesToKeep);
      return joinInts(values);
    }
    
    private IntegerRange join(IntegerRange that) {
        // Returns the smallest range covering both, including any gap between them, so [1,2] and
        // [5,6] give [1,6].
        return new IntegerRange(Math.min(_min, that._min), Math.max(_max, that._max));
    }    

    public static SortedSet toInts(SortedSet oids)
    {
      // Expands every range into its Integers in ascending order; values repeated by overlapping
      // ranges appear once.
      SortedSet set = new TreeSet();
      for (Iterator i = oids.iterator(); i.hasNext();)
      {
        IntegerRange range = (IntegerRange) i.next();
        for (Iterator j = range.iterator(); j.hasNext();)
        {
          Integer integer = (Integer) j.next();
          set.add(integer);
        }
      }
      return set;
      }
 
  public static SortedSet union (final SortedSet ranges1, final Set ranges2) {
    // Walks both sets in iteration order, merges intersecting pairs into their hull, and feeds
    // each result through unionHelper, which coalesces anything that intersects the pending range.
    // Ranges that only touch, like [1,2] and [3,4], stay separate because intersects needs a
    // shared value.
    final Iterator iterator1 = ranges1.iterator();
    final Iterator iterator2 = ranges2.iterator();

    IntegerRange range1 = next(iterator1);
    IntegerRange range2 = next(iterator2);
    IntegerRange accum = null;
    SortedSet ret = new TreeSet();
    while (range1 !=null && range2 != null) {
        if (range1.intersects(range2)) {
            IntegerRange joined = range1.join(range2);
            accum = unionHelper(accum, ret, joined);
            range1 = next(iterator1);
            range2 = next(iterator2);
        }
        else {
            if (range1._min < range2._max) {
                accum = unionHelper(accum, ret, range1);
                range1 = next(iterator1);
            }
            else {
                accum = unionHelper(accum, ret, range2);
                range2 = next(iterator2);
            }
        }
    }
    // Once one side runs out, the rest of the other side still passes through unionHelper so it
    // can merge with the pending range.
    while (range2 != null)
    {
      accum = unionHelper(accum, ret, range2);
      range2 = next(iterator2);
    }
    while (range1 != null)
    {
      accum = unionHelper(accum, ret, range1);
      range1 = next(iterator1);
    }
    // unionHelper holds back the last pending range, so it must be added here.
    if (accum != null) ret.add(accum);
    return ret;
  }

  private static IntegerRange unionHelper(IntegerRange accum, SortedSet ret, IntegerRange range)
  {
    IntegerRange result;
    // accum is the pending merged range; a range that does not intersect it sends accum to ret and
    // becomes the new pending range.
    if (accum==null)
    {
      result = range;
    }
    else if (accum.intersects(range))
    {
      result = accum.join(range);
    }
    else
    {
      ret.add(accum);
      result = range;
    }
    return result;
  }
   
  public static SortedSet intersection(final SortedSet ranges1, final Set ranges2) {
    SortedSet ret = new TreeSet();
    final Iterator iterator1 = ranges1.iterator();
    final Iterator iterator2 = ranges2.iterator();
    // If either input is empty, the result is empty.
    if (!(iterator1.hasNext() && iterator2.hasNext())) return ret;
    IntegerRange range1 = next(iterator1);
    IntegerRange range2 = next(iterator2);
    while (range1 != null && range2 != null) {
        // Advances whichever side starts lower until the two current ranges share a value or one
        // side runs out.
        while (range1 != null && range2 != null && range1.intersects(range2) == false) {
            if (range1.getMin() < range2.getMin()) {
                range1 = next(iterator1);
            }
            else {
                range2 = next(iterator2);
            }
        }
        if (range1 != null && range2 != null) {
            IntegerRange eintersection = new IntegerRange(Math.max(range1.getMin(), range2.getMin()), Math.min(range1.getMax(), range2.getMax()));
            ret.add(eintersection);
            // Trims both ranges to start after the overlap just recorded, or replaces them when
            // fully used. For [1,10] against [3,4],[6,12], [3,4] is recorded and range1 becomes
            // [5,10]; then [6,10] is recorded and range1 runs out.
            range1 = next(eintersection.getMax() + 1, range1, iterator1);
            range2 = next(eintersection.getMax() + 1, range2, iterator2);
        }
    }
    return ret;
  }

    private static IntegerRange next(int min, IntegerRange range, Iterator it) {
        // Fetches the next range when this one ends before min; otherwise keeps its part from min
        // onward.
        if (range.getMax() < min) {
            range = next(it);
        }
        else {
            range = new IntegerRange(min, range.getMax());
        }
        return range;
    }

    private static IntegerRange next(Iterator it) {
        // null marks an exhausted iterator for the merge loops.
        if (it.hasNext()) return (IntegerRange) it.next();
        return null;
    }

    public static SortedSet normalize(final SortedSet oidRanges) {
        SortedSet ret =new TreeSet();
        final Iterator it = oidRanges.iterator();
        if (it.hasNext()) {
        IntegerRange current = (IntegerRange) it.next();
        while (it.hasNext()) {
          final IntegerRange range = (IntegerRange) it.next();
          // Unlike union, this also merges ranges that only touch, so {[1,3],[4,6],[5,9],[11,12]}
          // becomes {[1,9],[11,12]}.
          if (current.intersects(range) || (current._max + 1 == range._min)) {
            current = new IntegerRange(Math.min(current._min, range._min), Math.max(current._max, range._max));
          }
          else {
            ret.add(current);
            current = range;
          }
        }
        ret.add(current);
        }
        return ret;
    }

    public static Object firstUnique()
    {
      return null;
    }
 
    public static int firstUnused(SortedSet path,final int vid) {
        // Relies on path iterating in ascending order: for {3,4,5,8} and vid 4 it steps past 4 and
        // 5, stops at 8 and returns 6.
        int newVid = vid;
        for (Iterator j = path.iterator(); j.hasNext();) {
                int pathVid = ((Integer)j.next()).intValue();
                if (pathVid > newVid) {
                    break;
                } else if (pathVid == newVid) {
                    newVid++;
                }
        }
        return newVid;
    }
    
  public static SortedSet cut(SortedSet ranges, SortedSet cutPoints)
  {
    SortedSet set = new TreeSet();
    for (Iterator i = ranges.iterator(); i.hasNext();)
    {
      IntegerRange range = (IntegerRange) i.next();
      // Equal pieces from different ranges appear only once in the sorted result.
      set.addAll(range.cut(cutPoints));
    }
    return set;
  }

    public final IntegerRange limit(int maxSize) {
        IntegerRange ret = this;
        // Keeps the first maxSize values, so [10,20].limit(3) is [10,12]; a range already within
        // the limit is returned as is.
        if (maxSize < getSize()) {
            ret = ret.fromMin(maxSize);
        }        
        return ret;
    }

    public final int compareTo(Object o) {
        // Raw Comparable entry point used by TreeSet; an argument that is not an IntegerRange
        // throws ClassCastException.
        return compareTo((IntegerRange) o);
    }
}
