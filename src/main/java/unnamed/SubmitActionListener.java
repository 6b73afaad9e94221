package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

final class SubmitActionListener implements ActionListener
{
    private Scope model;
    private StatusCellView owner;

    SubmitActionListener(StatusCellView owner, Scope model)
    {
        this.owner = owner;
        this.model = model;
    }

    /**
     * When the owner is resolvable, the root is attached with the negative option at position 0;
     * otherwise a source aggregator for the same model is shown over the owner's panel.
     */
    public final void actionPerformed(ActionEvent event)
    {
        if(owner.resolvable)
            owner.attachOption(model.root(), owner.negativeOption, 0);
        else
        {
            JPanel panel = owner.panel;
            SourceAggregator aggregator = new SourceAggregator(model);
            portal.publishers.Operations.showOverComponent(panel, aggregator, false);
        }
    }
}
