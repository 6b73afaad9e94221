package unnamed;

import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ToggleGroupPanel;

// panel that recolors the owner's ring panel
// when it is enabled or disabled
final class HighlightPanel extends ToggleGroupPanel
{
    private RingPathPanel owner;
    
    HighlightPanel(RingPathPanel owner) {
        this.owner = owner;
    }
    
    public final void setEnabled(boolean flag)
    {
        super.setEnabled(flag);
        
        this.owner.ringPanel.setBackground(
                flag 
                ? PortalLookAndFeel.getColor("PrimaryThree") 
                : PortalLookAndFeel.getColor("SecondaryThree"));
    }
}
