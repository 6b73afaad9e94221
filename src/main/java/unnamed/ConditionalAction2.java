/*
 * Runnable whose only operand is the protection manager; when run it looks up the target's
 * protection info and commits it if that info has a selection.
 */
package unnamed;

/**
 * Commits the target's protection info when it is empty.
 */

public final class ConditionalAction2 implements portal.publishers.OperandRunnable
{

    private final SlotProtectionManager checker;
    private final wmt.common.framework.ContextId target;
    
    public ConditionalAction2(wmt.common.framework.ContextId contextId, SlotProtectionManager exchangeChecker) {
        super();
       this.target = contextId;
       this.checker = exchangeChecker;   
    }
    
    public final portal.publishers.Stateful[] getOperands() {
        return new portal.publishers.Stateful[] { checker };
        
    }
    
    public final void run() {
        ProtectionInfo value = checker.getProtectionInfo2(target);
        // The info is looked up a second time for the commit.
        if (value.hasSelection()) 
            checker.getProtectionInfo2(target).commit();        
    }


       
}
