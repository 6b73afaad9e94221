package unnamed;

final class SourceOperation implements portal.publishers.Operation{


	// I N S T A N C E  M E M B E R S


	private portal.publishers.ValueCheck source;


	// C O N S T R U C T O R S


	SourceOperation( HistoryLoader history, portal.publishers.ValueCheck source ){
		// history is accepted but not kept.
		this.source = source;
	}


	// P U B L I S H E R  M E T H O D S


	public final portal.publishers.Stateful[] getOperands(){
		return new portal.publishers.Stateful[] {
				source
		};
	}

	public final void inverse( Object paramObject ){
		// Undoing always sets the source to true, whatever the argument.
		source.setValue( DisplayFlags.box( true ) );
	}

	public final Object operate(){
		// Always yields zero, whatever the source holds.
		return Decimal.ZERO;
	}
}
