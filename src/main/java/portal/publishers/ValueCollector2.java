package portal.publishers;

/**
 * An array or vector of elements
 */
public interface ValueCollector2 extends IndexedStore
{
   /**
    * @param v to add
    */
   public void add2(Object v);
   /**
    * @param idx to remove
    */
   public void removeAt(int idx);
   /**
    * @return count
    */
   public int         size3();
}
