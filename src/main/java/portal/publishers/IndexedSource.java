/*
 * A runnable with operands that also reports an index, a count and a name, and can be reset.
 */
package portal.publishers;

public interface IndexedSource
    extends OperandRunnable{

    public int getIndex();
    
    public int getCount();
    
    public String getName();
    
    public void reset();
}
