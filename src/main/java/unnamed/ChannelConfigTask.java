/*
 * Reads and writes the start, power and level settings of two channels. A read pass fills one
 * PairingFlags per channel from the replies, and a write pass sends them back one channel per
 * step. The base class drives the phases. onValues turns each reply row into flags, rejecting
 * invalid values. onReset2 removes slot conflicts and stores the result in the shared SlotConfig.
 * _channels is indexed by channel number minus one, and _cur walks channel numbers 1 to 2 during
 * writing.
 */
package unnamed;

public final class ChannelConfigTask
extends AbstractRequestHandler {
	public ChannelConfigTask( String host, wmt.common.framework.TargetHost targetHost, wmt.common.framework.Locatable location, SlotConfig config ) {
	    super( host, targetHost, location );
	    _channels = new PairingFlags[2];
	    _config = null;
		
	    // The config is checked only after the superclass constructor has run, and a null config
	    // throws. Every phase and onValues dereference it.
	    if( config == null ) {
	    	throw new NullPointerException();
	    }
		
	    _config = config;
	}
	 
	/**
	 * Read pass: the error phase is set to 2, and both channel slots are filled before any reply
	 * can reach onValues.
	 */
	@Override
	protected final void onPhaseTwo( ConnectionContext request ) {
	    setPhaseError( 2 );
	    _step = 0;
		
	    for( int j = 0; j < 2; j++ ) {
	    	// The placeholders are named "C0" and "C1" and start switched off, so a channel that
	    	// gets no reply stays inactive.
	    	_channels[j] = new PairingFlags( new StringBuffer().append( "C" ).append( j ).toString(), false );
	    }
		
	    enqueueSettings( request );
	}
	 
	@Override
	protected final void onPhaseFour( ConnectionContext request ) {
	    enqueueSettings( request );
	}
	 
	/**
	 * Write pass: the flags are replaced by the profiles held in config, and writing starts at
	 * channel 1 of 2.
	 */
	@Override
	protected final void onPhaseOne( ConnectionContext request ) {
	    _maxIndex = 2;
	    _cur = 1;
	    _channels = _config.getProfiles();
		
	    enqueueStep( request );
	}
	 
	/**
	 * Each call moves on one channel. After channel 2, _cur becomes 3, which exceeds _maxIndex, so
	 * finish() runs instead of another write.
	 */
	@Override
	protected final void onPhaseThree( ConnectionContext request ) {
	   _cur++;
		
	   if( _cur > _maxIndex ){
		   finish();
	   }
	   else {
		   enqueueStep( request );
	   }
	}
	 
	/**
	 * One reply row covers one channel: values[0] is start, values[1] is power and values[2] is
	 * level. A bad value is replaced by a default and recorded with addFormattedError.
	 */
	@Override
	protected final void onValues( Object[] values ) {
		final ProtocolObject startFreq = (ProtocolObject) values[ 0 ];
		final ObjectIdentifier2 key = startFreq.getInstance();
		// The first instance component is a 1-based channel number, so instance 2 fills
		// _channels[1].
		final int idx = key.getInt( 0 );
		final int index = idx - 1;
		final AbstractValueField startup = (AbstractValueField) values[ 0 ];
		
		try {
			// A channel whose config offset is zero or less may not be started. If the device
			// reports it as started, start is forced off and an error is logged; for example,
			// offset 0 with start true stores false.
			final boolean channelActive = _config.getOffset( index ) > 0;
			boolean start = BinaryCodec.decodeBoolean( startup.getValue() );
			
			if( !channelActive && start ) {
				start = false;
				
				final String description = new StringBuffer().append( Messages.START_NOT_ALLOWED.format( new String[] { } ) ).append( " " ).append( "'" ).append( startup.getValue() ).append( "'" ).toString();
				addFormattedError( Messages.START_SETTING.format( new String[] { } ), description, new StringBuffer().append( "" ).append( false ).toString() );
			}
			
			_channels[ index ].setBoolValue( start );
		} catch( IllegalArgumentException e ) {
			_channels[ index ].setBoolValue( false );
			
			final String description = new StringBuffer().append( "Invalid/Unknown" ).append( "'" ).append( startup.getValue() ).append( "'" ).toString();
			addFormattedError( Messages.START_SETTING.format( new String[] { } ), description, "false" );
		}
		
		final AbstractValueField power = (AbstractValueField) values[1];
		
		try {
			_channels[index].setIntValue( power.getValue() );
		} catch( IllegalArgumentException e ) {
			// Power that cannot be parsed falls back to 0, and the error names 0 as the value used
			// instead.
			_channels[index].setIntValue( 0 );
			
			final String description = new StringBuffer().append( "Invalid/Unknown" ).append( "'" ).append( power.getValue() ).append( "'" ).toString();
			addFormattedError( Messages.POWER_SETTING.format( new String[] { } ), description, String.valueOf( 0 ) );
		}
		
		final AbstractValueField level = (AbstractValueField) values[2];
		
		try {
			_channels[index].setLevel( level.getValue() );
		} catch( IllegalArgumentException e ) {
			// The level follows the same fallback to 0.
			_channels[index].setLevel( 0 );
			
			final String description = new StringBuffer().append( "Invalid/Unknown" ).append( "'" ).append( level.getValue() ).append( "'" ).toString();
			addFormattedError( Messages.LEVEL_SETTING.format( new String[] { } ), description, String.valueOf( 0 ) );
		}
	}
	 
	/**
	 * Before the flags are saved, two active channels that collide under the config's mode are
	 * resolved, and then the superclass continues.
	 */
	@Override
	protected final void onReset2() {
		final ElementType allowedDuplicates = _config.getMode();
		
		// Channels are scanned in index order, so the lower one wins. If C0 and C1 are both on and
		// C1 is among C0's other slots, C1 is switched off with an error. C1 is then skipped
		// because it is no longer active.
		for( int pair = 0; pair < _channels.length; pair++ ) {
			if( _channels[pair].getBoolValue() ) {
				final ShelfSlot[] subnodes = ShelfSlot.fromIndex( pair ).getOtherSlots( allowedDuplicates );
				
				for( int i = 0, m = subnodes.length; i < m; i++ ) {
					if( subnodes[i].isChannel() ) {
						final PairingFlags subflags = _channels[ subnodes[i].getIndex2() ];
						
						if( subflags.getBoolValue() ) {
							subflags.setBoolValue( false );
							
							final String description = new StringBuffer().append( subnodes[i].getLabel() ).append( Messages.CONFLICT_SUFFIX.format( new String[] { } ) ).toString();
							final String solution = Messages.CONFLICT_SOLUTION.format( new String[] { } );
							
							addFormattedError( description, solution, "false" );
						}
					}
				}
			}
		}
		
		// The cleaned flags go back to config before the superclass step, so later readers see the
		// resolved set.
		_config.setProfiles( _channels );
		super.onReset2();
	}
	 
	/**
	 * Queues reads of the three settings, each with instance 0.
	 */
	private void enqueueSettings( ConnectionContext message ) {
		AbstractValueField h = new AbstractValueField( lockRead(), syviza.definition.MibDefinitions.CHANNEL_START, 0 );
		message.addEntry( h );
		
		h = new AbstractValueField( lockRead(), syviza.definition.MibDefinitions.CHANNEL_POWER, 0 );
		message.addEntry( h );
		
		h = new AbstractValueField( lockRead(), syviza.definition.MibDefinitions.CHANNEL_LEVEL, 0 );
		message.addEntry( h );
	}
	 
	/**
	 * Writes channel _cur from _channels[_cur - 1]. Start is encoded as 1 for active and 2 for
	 * inactive, and power and level are copied unchanged.
	 */
	private void enqueueStep( ConnectionContext message ) {
		AbstractValueField h = new AbstractValueField( lockWrite(), syviza.definition.MibDefinitions.CHANNEL_START, _cur );
		
		final boolean active = _channels[ _cur - 1 ].getBoolValue();
		h.setValue( active ? 1 : 2 );
		
		message.addEntry( h );
		h = new AbstractValueField( lockWrite(), syviza.definition.MibDefinitions.CHANNEL_POWER, _cur );
		h.setValue( _channels[ _cur - 1 ].getIntValue() );
		message.addEntry( h );		
		
		h = new AbstractValueField( lockWrite(), syviza.definition.MibDefinitions.CHANNEL_LEVEL, _cur );
		h.setValue( _channels[ _cur - 1 ].getLevel() );
		message.addEntry( h );
	}
	
	/**
	 * Indexed by channel number minus one. There are two entries in the read pass, and in the
	 * write pass the array is whatever config.getProfiles() returns.
	 */
	private PairingFlags[] _channels;
	private SlotConfig _config;
	private int _step;
	/**
	 * 1-based number of the channel currently being written.
	 */
	private int _cur;
	/**
	 * Last channel number written; it is set to 2 in onPhaseOne.
	 */
	private int _maxIndex;
}
