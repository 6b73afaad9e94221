/*
 * Merges the priority bands published by two operations into one map keyed by
 * ConnectionType.UNKNOWN. Each operation is wrapped in a FirstEnabledPublisher, with a shared
 * constant empty map listed after it. operate combines the two UNKNOWN band sets, and inverse
 * writes one map to both sides. Two merges are equal when they wrap equal operations in the same
 * order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import portal.publishers.ConstantBinding;
import portal.publishers.FirstEnabledPublisher;
import portal.publishers.Operation;
import portal.publishers.PublisherWrapper;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

public final class OperandPairMerge implements Operation {
	private final Operation firstOperand;
	private final Operation secondOperand;
    private final ValueCell firstBound;
    private final ValueCell secondBound;
    
    public OperandPairMerge(Operation a, Operation b) {
        firstOperand = a;
        secondOperand = b;
        // One constant binding over an empty HashMap is shared by both sides as the entry that
        // follows each wrapped operation.
        ConstantBinding bind = new ConstantBinding(new HashMap(),(byte) 0);
        firstBound = new FirstEnabledPublisher(new ValueCell[] { new PublisherWrapper(a), bind });
        secondBound = new FirstEnabledPublisher(new ValueCell[] { new PublisherWrapper(b), bind });
    }
    
    public Stateful[] getOperands() {
    	return new Stateful[] { firstBound, secondBound };
    }
    
    public boolean equals(Object object) {
        if(object != null && object.getClass()==getClass()) {
        	OperandPairMerge other = (OperandPairMerge)object;
            if(other.firstOperand.equals(firstOperand) && other.secondOperand.equals(secondOperand)) {
                return true;
            }
            
            return false;
        }
        
        return false;
    }
    
    public int hashCode() {
    	// Order matters here, as it does in equals: swapping the operations changes the hash, and
    	// equals compares first with first and second with second.
    	return firstOperand.hashCode()+13*secondOperand.hashCode();
    }
    
    public void inverse(Object object) {
        Map illegal = (Map)object;
        firstBound.setValue(illegal);
        secondBound.setValue(illegal);
    }
    
    public Object operate() {
    	Map cleared = new HashMap();
        // Each side's UNKNOWN band set is looked up through putIfAbsent, with a new empty
        // PriorityBands as the default.
        PriorityBands oldPriorities = (PriorityBands)CollectionUtils.putIfAbsent((Map)firstBound.getValue(),ConnectionType.UNKNOWN,new PriorityBands());
        PriorityBands nextPriorities = (PriorityBands)CollectionUtils.putIfAbsent((Map)secondBound.getValue(),ConnectionType.UNKNOWN,new PriorityBands());
        // An empty side contributes nothing, so the other side's whole map is returned unchanged,
        // with all of its keys.
        if(oldPriorities.isEmpty()) {
            return (Map)secondBound.getValue();
        }
        
        if(nextPriorities.isEmpty()) {
            return (Map)firstBound.getValue();
        }
        
        // Only the overlap is merged. Sizes 3 and 5 give 3 entries. The cutoff is the lower of the
        // two, and the max flag holds only if both sides have it.
        int processed = Math.min(oldPriorities.size(),nextPriorities.size());
        int target = Math.min(oldPriorities.getCutoff(),nextPriorities.getCutoff());
        List merged = new ArrayList();
        for(int i = 0; i<processed; i++) {
            // The equality test compares the whole band sets and does not depend on i, so every
            // entry is either the per-index minimum or -1.
            if(oldPriorities.equals(nextPriorities)) {
                merged.add(NumberUtil.boxInt(Math.min(oldPriorities.get(i),nextPriorities.get(i))));
            }
            else {
                merged.add(NumberUtil.boxInt(-1));
            }
        }
        
        // The result holds only the UNKNOWN key; other keys of the input maps are not carried
        // over.
        cleared.put(ConnectionType.UNKNOWN,new PriorityBands(merged,false,target,oldPriorities.hasMax()&&nextPriorities.hasMax()));
        return cleared;
    }
}
