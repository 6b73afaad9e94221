/*
 * Keeps a ListScalarPublisher's selected value and match index in step with its source list. On
 * refresh, it finds the selected value in the list, or picks the first item when nothing is
 * selected. It then writes the index to _matchIndex and sets the selected value again from the
 * list.
 */
package portal.publishers;

import unnamed.Refreshable2;

final class SelectedIndexUpdater
    implements Refreshable2{
    
    private ListScalarPublisher selection;
    
    SelectedIndexUpdater(
        ListScalarPublisher selection){
        super();
        this.selection = selection;   
    }

    /**
     * @inheritDoc
     */
    public final void refresh(){
        // A source that is unsettled or empty clears the selection.
        if(this.selection._source.isSettled() && 
                this.selection._source.size2() > 0){
            
            int index;
            // The source is already known to be settled here, so the else branch runs only when
            // the selected value is unsettled, and it then picks index 0.
            if(this.selection._source.isSettled() && this.selection._helper.isSettled()){
                
                /*
                 *  Look through the list for the selected value.
                 */
                index = -1;
                // Matching uses equals on the selected value, and the first equal item wins; for
                // example, b in a, b, b gives index 1.
                for(int i = 0; i < this.selection._source.size2(); i++){
                    if(this.selection._helper.getValue().equals(
                            this.selection._source.getAt(i))){
                        index = i;
                        break;
                    }
                }
            }else{
                
                /*
                 *  Without a selected value, select the first one.
                 */
                index = this.selection._helper.isSettled() ?
                    -1 : 
                    0;
            }
            // -1 means no item matched, and the selected value is then left as it was.
            this.selection._matchIndex = index;
                        
            if(this.selection._matchIndex >= 0){
                // Sets the selected value to the list item itself, even when the two were already
                // equal.
                this.selection._helper.setValue(
                    this .selection._source.getAt(
                        this .selection._matchIndex));
            }            
        }else{
            this.selection._helper.clearValue();
        }
    }    
}
