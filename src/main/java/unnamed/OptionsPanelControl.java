package unnamed;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

public final class OptionsPanelControl
{
/**
 * mode keeps the last flags passed to setFlags; the checkboxes are derived from it, and getFlags
 * reads the boxes back rather than mode.
 */
private int mode = 0;
private javax.swing.JPanel panel = (new JPanel( new FormLayout( ) ));
javax.swing.JCheckBox firstBox = (new JCheckBox( Strings.firstLabel.format( new String[] { } ) ));
javax.swing.JCheckBox secondBox = (new JCheckBox( Strings.secondLabel.format( new String[] { } ) ));
javax.swing.JCheckBox thirdBox = (new JCheckBox( Strings.thirdLabel.format( new String[] { } ) ));
javax.swing.JCheckBox fourthBox = (new JCheckBox( Strings.fourthLabel.format( new String[] { } ) ));



public OptionsPanelControl( final int initialMode )
   {
   // Mnemonics are set in box order r, e, a, c, matching first, second, third, fourth.
   firstBox.setMnemonic( 'r' );
   thirdBox.setMnemonic( 'a' );
   fourthBox.setMnemonic( 'c' );
   secondBox.setMnemonic( 'e' );
   // GridBagBuilder arguments are 1 with rows 0 through 3 and byte 0, stacking the boxes in one
   // column.
   panel.add( firstBox, (new wmt.common.gui.utilities.GridBagBuilder( 1, 0, (byte)0 )).getConstraints( ) );
   panel.add( secondBox, (new wmt.common.gui.utilities.GridBagBuilder( 1, 1, (byte)0 )).getConstraints( ) );
   panel.add( thirdBox, (new wmt.common.gui.utilities.GridBagBuilder( 1, 2, (byte)0 )).getConstraints( ) );
   panel.add( fourthBox, (new wmt.common.gui.utilities.GridBagBuilder( 1, 3, (byte)0 )).getConstraints( ) );
   // Each box gets its own listener, which can change the others; syncCheckBoxes does not run
   // them.
   firstBox.addActionListener( (new DeselectGroupListener( this )) );
   secondBox.addActionListener( (new DeselectOthersListener( this )) );
   thirdBox.addActionListener( (new SelectionCheckListener( this )) );
   fourthBox.addActionListener( (new CheckboxResetListener( this )) );
   // The initialMode argument is passed to setFlags, so the boxes start from it.
   this.setFlags( initialMode );
   }



private void syncCheckBoxes( )
   {
   // getInstance() is called for its effect only; the checks themselves are static methods.
   wmt.common.app.UserAccount.getInstance( );
   this.firstBox.setSelected( wmt.common.app.UserAccount.isAllFlags( mode ) );
   wmt.common.app.UserAccount.getInstance( );
   this.secondBox.setSelected( wmt.common.app.UserAccount.hasDefaultBits( mode ) );
   wmt.common.app.UserAccount.getInstance( );
   this.thirdBox.setSelected( wmt.common.app.UserAccount.hasDataBits( mode ) );
   wmt.common.app.UserAccount.getInstance( );
   this.fourthBox.setSelected( wmt.common.app.UserAccount.hasCryptoBits( mode ) );
   }



public final int getFlags( )
   {
   wmt.common.app.UserAccount.getInstance( );
   return (wmt.common.app.UserAccount.buildFlags( firstBox.isSelected( ), secondBox.isSelected( ), thirdBox.isSelected( ), fourthBox.isSelected( ) ));
   }



public final void setFlags( final int flags )
   {
   mode = flags;
   syncCheckBoxes( );
   }



/**
 * Only the first and third boxes are enabled or disabled; the second and fourth stay enabled.
 */
public final void setOptionsEnabled( final boolean enabled )
   {
   this.thirdBox.setEnabled( enabled );
   this.firstBox.setEnabled( enabled );
   }



public final javax.swing.JPanel getPanel( )
   {
   return (panel);
   }
}
