/*
 * Derives one selection value from a bank of ports and splits a fixed total of 16 units among
 * them. The constructor merges every port's state and label sources into an OperationNode and
 * chains that node with an enabled flag. update runs inside a publisher transaction scope.
 * Depending on the merged value and the flag, it seeds the flag, writes the split into the ports'
 * state sources, or clears the selection. getItems orders primary ports before secondary ones;
 * distribute and matchesDistribution index their arrays in that order.
 */
package unnamed;

import portal.publishers.ForwardingTable2;
import portal.publishers.MutableTable;
import portal.publishers.OperationNode;
import portal.publishers.ValueCell;
import portal.ui.widgets.PlaceholderLabel;

public class SelectionModel 
{
    ChainedProperty selection;
    ValueCell mergedSelection;
    private PortBank source;
    ValueCell enabledFlag;
    
    public SelectionModel(final PortBank source, 
            ValueCell enabledFlag)
    {
        ValueCell[] stateSrcs;
        ValueCell[] labelSrcs;
        this.enabledFlag = enabledFlag;
        
        this.source = source;
        // Both arrays have one slot per port, filled in port order.
        stateSrcs = new ValueCell[source.getPortCount()];
        labelSrcs = new ValueCell[source.getPortCount()];
        
        int i = 0;
        
        while (i < source.getPortCount()) {
            // iterate through 
            // all the ports
            
            PublisherGraph port = source.getPort(i);
            stateSrcs[i] = port.getStateSource();
            labelSrcs[i] = port.getLabelSource();
            
            i++;
        }
        // The state and label sources are joined by concat into one input array, and
        // ValueSupplier(this) computes the node's value.
        mergedSelection = 
                new OperationNode(
                        (ValueCell[]) 
                        PlaceholderLabel.concat(stateSrcs,
                                new Object[][] { labelSrcs }),
                                new ValueSupplier(this));
        
        this.selection = 
                new ChainedProperty(this, 
                        this.enabledFlag, 
                        this.mergedSelection);
    }
    
    /**
     * Splits 16 units by the number of ports whose label value is true, handing the leftover units
     * one each to visible items. For example, 3 selected ports give a share of 5 with remainder 1,
     * so one visible item gets 6 and the others get 5.
     */
    final int[] distribute()
    {
        PublisherGraph[] items;
        
        int[] intensities = 
        new int[(items = getItems()).length];
        
        int count;
        int share;
        
        // With no selected ports, every entry stays 0, and the division below is never reached.
        if ((count = countSelected(items))
                == 0) {
            return intensities;
        }
        
        share = 16 / count;
        int remainder = 16 % count;
        
        // When the remainder equals the number of selected active secondary ports, the extra units
        // go to the last visible items, scanning from the end of the array.
        if (remainder == 
                countSelected(source.getActiveSecondaryPorts())) {
            int idx = items.length - 1;
            
            count = 0;
            
            while (idx >= 0) {
                if (items[idx].isVisible()) {
                    intensities[idx] = (count++ < remainder ? share + 1 : share);
                }
                
                idx--;
            }
        } else {
            int item = 0;
            
            count = 0;
            
            // prioritizes
            // primary ports over
            // secondary ones
            while (item < items.length) {
                if (items[item].isVisible()) {
                    intensities[item] = (count++ < remainder 
                            ? share + 1 
                            : share);
                }
                
                item++;
            }
        }
        
        return intensities;
    }
    
    /**
     * Primary ports come first and secondary ports after, and distribute and update index their
     * arrays in this same order.
     */
    final PublisherGraph[] getItems()
    {
        return (PublisherGraph[]) PlaceholderLabel.concat(
                this.source.getPrimaryPorts(), 
                new PublisherGraph[][] {
            this.source.getSecondaryPorts()
        });
    }
    
    /**
     * Each port's label value must be a non-null Boolean; only ports whose value is true are
     * counted.
     */
    private static int countSelected(PublisherGraph[] items)
    {
        int i = 0;
        int 
        count = 0;
        
        while (i < items.length) {
            if (((Boolean) items[i].getLabelSource().getValue())
                    .booleanValue()) {
                count++;
            }
            
            i++;
        }
        
        return count;
    }
    
    public final ValueCell getSelection() {
        return this.selection;
    }
    
    // true when every port already holds its share of the distribution
    static boolean matchesDistribution(SelectionModel model)
    {
        int[] intensities = model.distribute();
        PublisherGraph[] items = model.getItems();
        
        int i = 0;
        
        while (i < items.length) {
            // Each state value must be an IntValue.
            if (((IntValue) items[i].getStateSource().getValue())
                    .intValue() != intensities[i]) {
                return false;
            }
            
            i++;
        }
        
        return true;
    }
    
    static void update(SelectionModel model)
    {
        // The finally block ends the scope on every path, including exceptions.
        PublisherTransactionManager.beginScope();
        
        try {
            if (model.mergedSelection.isValid()) {
                // A null flag is seeded with the inverse of the merged value, and selection
                // receives the same flag; for example, a merged value of true gives false for
                // both.
                if (model.enabledFlag.getValue() == null) {
                    Boolean flag = DisplayFlags.valueOf(
                            !((Boolean) model.mergedSelection.getValue()).booleanValue());
                    
                    model.selection.setValue(flag);
                    model.enabledFlag.setValue(flag);
                } else if (!((Boolean) model.enabledFlag.getValue()).booleanValue()
                        && !((Boolean) model.mergedSelection.getValue()).booleanValue()) {
                    // The ports are rewritten with the split only when the flag and the merged
                    // value are both false.
                    int[] intensities = model.distribute();
                    PublisherGraph[] items = model.getItems();
                    
                    int i = 0;
                    
                    while (i < items.length) {
                        items[i].getStateSource().setValue(
                                new IntValue(intensities[i]));
                        
                        i++;
                    }
                }
                
                // This runs after either branch, so selection always ends equal to the flag,
                // including a flag seeded just above.
                model.selection.setValue(model.enabledFlag.getValue());
            } else {
                // An invalid merged value clears selection and leaves the flag and the ports
                // untouched.
                model.selection.clear();
            }
        } finally {
            PublisherTransactionManager.endScope();
        }
    }
    
    /**
     * Leaves every field null.
     */
    public SelectionModel() {
    }
    
    /**
     * Returns a ForwardingTable2 built around the given table.
     */
    public static MutableTable wrap(MutableTable table)
    {
        return new ForwardingTable2(table);
    }
}
