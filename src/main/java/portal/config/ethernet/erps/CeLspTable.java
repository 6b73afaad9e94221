/*
 * Column set for a CE LSP table: bracketed port and status elements plus plain columns for local
 * peer, remote peer and shutdown mode.
 */
package portal.config.ethernet.erps;

import portal.publishers.BracketedElement;
import portal.publishers.ColumnRow;
import portal.publishers.TableColumns;

public interface CeLspTable extends TableColumns {
	public abstract BracketedElement port();
	
	public abstract BracketedElement applicable();

	public abstract BracketedElement isProtectionPort();
	
	public abstract BracketedElement valid();
	
	public abstract BracketedElement srcRows();
	
	public abstract ColumnRow localPeer();
	
	public abstract ColumnRow remotePeer();
	
	public abstract ColumnRow shutdownMode();
	
}
