/*
 * Column accessors for the IP interface table. IpInterfacesRows fills them, and the two
 * was-columns hold the OSPF flags as loaded, so edits can be compared.
 */
package portal.status.ip;

import portal.publishers.BracketedElement;
import portal.publishers.ColumnRow;
import portal.publishers.TableColumns;

/**
 * Big table for ip settings.
 * 
 */
public interface IpInterfacesTable  extends TableColumns  {
	ColumnRow ipv4(); 
	ColumnRow ipv6();
	ColumnRow ripModeV4();
	ColumnRow ripModeV6();
	ColumnRow enableOspfV4();
	ColumnRow enableOspfV6();
	BracketedElement wasEnableOspfV4();
	BracketedElement wasEnableOspfV6();	
	BracketedElement instance();
	BracketedElement ipInterface();
	BracketedElement description();
	BracketedElement supportsIp();
}
