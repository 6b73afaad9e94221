package portal.config.ethernet.erps;

import portal.publishers.BracketedElement;
import portal.publishers.ColumnRow;
import portal.publishers.TableColumns;

/**
 * Key columns shared by port tables: instance, port and display name.
 */
public interface CePortAndChannelTable$PortKeyTable extends TableColumns {

    public abstract BracketedElement instance();

    public abstract BracketedElement port();
    
    public abstract BracketedElement namedPort();

	public abstract BracketedElement isProtectedPort();

    public abstract ColumnRow mode();

	public abstract BracketedElement type();
}
