package portal.publishers;

/**
 * Summarise
 */
public interface Accumulator {
   /**
    * Produce a new value
    *
    * @param previous is previous value
    * @param next is latest value
    * @return adjusted value
    */
   Object combine(Object previous, Object next);

   /**
    * @return start value
    */
   Object initialValue();
}
