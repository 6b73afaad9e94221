/*
 * Refreshes a summary row's icon and text from the panel model and the flow builder. The icon
 * shows an override marker when the restore flag is set, and otherwise the protection role's icon.
 * The text gets an inactive suffix when the state cell holds false.
 */
package unnamed;

import javax.swing.JLabel;

final class StatusLabelUpdater3
implements Refreshable2 {
	StatusLabelUpdater3( SummaryPanel owner, PortFlowBuilder model, JLabel iconLabel, JLabel textLabel ) {
		_owner = owner;
		_model = model; 
		_iconLabel = iconLabel;
		_textLabel = textLabel;
	}

	@Override
	public final void refresh() {
		final portal.publishers.ValueCell value = _owner.model.getState();
		String text = _model.getInfo().getName();
		
		// A counter value, when present, replaces the info name as the text.
		if( _model.getCounter().hasValue() ) {
			text = (String) _model.getCounter().getValue();
		}
		
		// The restore flag is read only after hasValue, so an empty cell leads to the protection
		// icon.
		if( _owner.model.getRestore().hasValue() && (Boolean) (_owner.model.getRestore().getValue()) ) {
			_iconLabel.setIcon( ProtectedChannel.renderIcon( false, false, Messages.OVERRIDE_ICON_TEXT.format( new String[0] ) ) );
		}
		else {
			final ProtectionRole protection = _owner.model.getProtectionRole();
			_iconLabel.setIcon( ProtectedChannel.of( protection, _model.getInfo() ).getIcon() );
		}
		
		// A state cell with no value counts as active, so no suffix is added.
		if( value.hasValue() && !((Boolean) value.getValue()) ) {
			_textLabel.setText( text + Messages.INACTIVE_SUFFIX.format( new String[0] ) );
		}
		else {
			_textLabel.setText( text );
		}
	}
	
	private PortFlowBuilder _model;
	private JLabel _iconLabel;
	private JLabel _textLabel;
	private SummaryPanel _owner;
}
