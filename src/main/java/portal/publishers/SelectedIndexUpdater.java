package portal.publishers;

import unnamed.Refreshable2;

/**
 * Keeps the helper's selected value in line with the list and records where it was found.
 */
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
        // For a list that is empty or unsettled, the selection is cleared.
        if(this.selection.list.isSettled() && 
                this.selection.list.size2() > 0){
            
            int index;
            if(this.selection.list.isSettled() && this.selection.helper.isSettled()){
                
                /*
                 *  Look through the list for the selected value.
                 */
                index = -1;
                for(int i = 0; i < this.selection.list.size2(); i++){
                    if(this.selection.helper.getValue().equals(
                            this.selection.list.getAt(i))){
                        index = i;
                        break;
                    }
                }
            }else{
                
                /*
                 *  Without a selected value, select the first one.
                 */
                index = this.selection.helper.isSettled() ?
                    -1 : 
                    0;
            }
            // This stays -1 when the selected value is not found, and the helper is then left
            // unchanged.
            this.selection.matchIndex = index;
                        
            if(this.selection.matchIndex >= 0){
                this.selection.helper.setValue(
                    this .selection.list.getAt(
                        this .selection.matchIndex));
            }            
        }else{
            this.selection.helper.clearValue();
        }
    }    
}
