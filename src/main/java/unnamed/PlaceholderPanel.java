package unnamed;

import wmt.common.gui.utilities.GridBagBuilder;

/** A PlaceholderPanel wraps a component; its refresh operation does nothing and the panel stays disabled. */
final class PlaceholderPanel extends BaseView
{
    public PlaceholderPanel( DelegatingService controller )
    {
        super( controller );

        // put together the components
        setLayout( new FormLayout() );
        // The delegate fills the width in cell 0,0.
        add( controller.primaryDelegate, new GridBagBuilder( 0, 0, ( byte ) 0 ).fillHorizontalExpand().getConstraints() );

        // keep this panel disabled
        setEnabled( false );
    }

    public final void refresh() { }
}
