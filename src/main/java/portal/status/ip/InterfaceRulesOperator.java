/*
 * Computes and writes one global boolean over the interface table and the config table. operate
 * walks the interface rows and returns false as soon as any row after the first has a non-zero
 * IPv4 or IPv6 address. Otherwise it returns true only when, for both families, the OSPF flag and
 * RIP mode pass valuesAgree over ROW_10 rows and valuesMatch against off on all other rows.
 * inverse copies the ROW_1 config row's addresses, OSPF flag and RIP mode to the other rows, using
 * all-zero addresses when the value is true and forcing OSPF and RIP off on ROW_10 rows.
 */
package portal.status.ip;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.Table;

import unnamed.DisplayFlags;
import unnamed.InterfaceType;
import unnamed.IpAddressType;
import unnamed.IpAddress;
import unnamed.NotPredicate;
import unnamed.ObjectFilter;
import unnamed.RipMode;
import unnamed.Decimal;

import syviza.definition.MibDefinitions;

/**
 * Java machinery for the global enabled boolean.  It holds when every interface but
 * the first has zero addresses, and rip and ospf are off outside ROW_10 interfaces.
 * Setting it copies the ROW_1 settings to the other interfaces of the config table.
 * 
 */
final class InterfaceRulesOperator implements  Operation {
	private final IpInterfacesTable table;
	private final Table config;
	/**
	 * typeFilter selects ROW_10 rows, and matcher is its negation, selecting every other row.
	 */
	private final InterfaceTypeFilter typeFilter = new InterfaceTypeFilter(InterfaceType.ROW_10);
	private final ObjectFilter matcher = new NotPredicate(typeFilter);
    InterfaceRulesOperator(IpInterfacesTable table, Table config) {
       this.table = table;
       this.config = config;
    }
	    
	public Stateful[] getOperands() {
	   return new Stateful[] { table, config };		
	}
	
	private boolean ospfEnabled(IpAddressType type) {
		if (IpAddressType.ipV4 == type) {
			return IpStatusFactory.valuesAgree(table, table.enableOspfV4(), typeFilter) &&
			         IpStatusFactory.valuesMatch(table, table.enableOspfV4(), 
			                   DisplayFlags.box(false), matcher);
					
		} else {
			return IpStatusFactory.valuesAgree(table, table.enableOspfV6(), typeFilter) &&
			       IpStatusFactory.valuesMatch(table, table.enableOspfV6(), 
			               DisplayFlags.box(false), matcher);				
		}		
	}
	
	
	private boolean ripEnabled(IpAddressType type) {
		if (IpAddressType.ipV4 == type) {
			return IpStatusFactory.valuesAgree(table, table.ripModeV4(), typeFilter) &&
			         IpStatusFactory.valuesMatch(table, table.ripModeV4(), 
			                   RipMode.OFF, matcher);
					
		} else {
			return IpStatusFactory.valuesAgree(table, table.ripModeV6(), typeFilter) &&
			       IpStatusFactory.valuesMatch(table, table.ripModeV6(), 
			    		   RipMode.OFF, matcher);				
		}
	}
	
	public void inverse(Object result) {
		Boolean enabled = (Boolean)result;
		
		IpAddress v4address = null;
		IpAddress v6address = null;
		// These defaults stand when no config row resolves to ROW_1. In that case v4address also
		// stays null until the enabled branch below sets it.
		Decimal hubMode = new Decimal(RipMode.OFF.intValue());
		// 2 encodes a disabled ospf flag
		Decimal enableOspf = new Decimal(2);
		
		// First pass: each row that is not ROW_1 gets its resolved type written back, so a stored
		// 0 becomes the type derived from its one-based position. The ROW_1 row's settings are
		// captured, and if several rows resolve to ROW_1, the last one wins.
		for (int i = 0; i < config.size2(); i ++) {
		    final InterfaceType type = IpInterfacesRows.interfaceTypeOf(
		    	((Decimal)config.getValue(i, MibDefinitions.ipConfigInterfaceType)).intValue(), i + 1);		    	
		    if (InterfaceType.ROW_1 != type) {
		    	config.setValue(i, MibDefinitions.ipConfigInterfaceType, new Decimal(type.intValue()));
		    } else {
		    	v4address = (IpAddress)config.getValue(i, MibDefinitions.ipConfigAdEntAddress);
		    	v6address = (IpAddress)config.getValue(i, MibDefinitions.ipv6ConfigAddress);
		    	enableOspf = (Decimal)config.getValue(i, MibDefinitions.ipConfigOspfEnable);
		    	hubMode = (Decimal)config.getValue(i, MibDefinitions.ipConfigRipMode);
		    } 
		}
		
		// When enabled, only the addresses are replaced by all-zero ones. The OSPF flag and RIP
		// mode still come from ROW_1.
		if (enabled.booleanValue()) {
			v4address = IpAddress.ALL_ZEROS_IPV4;
			v6address = IpAddress.ALL_ZEROS_IPV6;
		}
		
		for (int i = 0; i < config.size2(); i ++) {
		    final InterfaceType type = IpInterfacesRows.interfaceTypeOf(
		    		((Decimal)config.getValue(i, MibDefinitions.ipConfigInterfaceType)).intValue(), i + 1);		    	
		    // The ROW_1 row itself is never rewritten. The whole pass is skipped only when the
		    // value is false and no ROW_1 row was found.
		    if (InterfaceType.ROW_1 != type && v4address != null) {
		    	config.setValue(i, MibDefinitions.ipConfigAdEntAddress, v4address);
		    	config.setValue(i, MibDefinitions.ipv6ConfigAddress, v6address);
		    	if (InterfaceType.ROW_10 == type) {
		    		config.setValue(i, MibDefinitions.ipConfigOspfEnable, new Decimal(2));
		    		config.setValue(i, MibDefinitions.ipConfigRipMode, new Decimal(RipMode.OFF.intValue()));
		    	} else {
		    	   config.setValue(i, MibDefinitions.ipConfigOspfEnable, enableOspf);
		    	   config.setValue(i, MibDefinitions.ipConfigRipMode, hubMode);
		    	}
		    } 			    
		}
	}

	/**
	 * Index 0 is never tested. Example with three rows whose row 2 has a non-zero IPv4 address:
	 * global goes 0, 1, then 2, where isZero is false, so the loop breaks and false is returned.
	 */
	public Object operate() {
		int global = 0;
		while(true) {
		   if (global < table.size2()) {
			   if (global > 0) {
				   if (!(((CidrAddress)table.ipv4().getCell(global)).isZero() && 
					   ((CidrAddress)table.ipv6().getCell(global)).isZero())) {
					   break;					   
				   }
			   }
			   global ++;
		   } else {
			   // Reached only after every row past the first is zero in both families. Then all
			   // four protocol checks must hold.
			   return DisplayFlags.box(
			       ospfEnabled(IpAddressType.ipV4) && ospfEnabled(IpAddressType.ipV6) &&
                   ripEnabled(IpAddressType.ipV4) && ripEnabled(IpAddressType.ipV6));  
		   }
		}
		return DisplayFlags.box(false);       		
	}
}
