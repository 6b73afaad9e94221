/*
 * Maps type names and dimension names from the MIB definition XML to the values used when building
 * objects: a boxed SNMP type code and a scalar-or-columnar flag. Both tables are filled once in
 * static initialisers and afterwards only read through the two getters. Each getter returns null
 * for a name not listed, and MibXmlHandler skips an object when either lookup returns null.
 */
package syviza.definition;

import java.util.HashMap;
import java.util.Map;

import unnamed.ByteCache;
import unnamed.DisplayFlags;

public final class SnmpTypes
  {
  // MIB type name -> SNMP type code
  private static final Map typeCodes = new HashMap();
  
  /**
   * Keys are matched exactly and case-sensitively. Some names share a code: COUNTER and COUNTER32
   * both give 0x41, and TRUTHVALUE and SPARE_OCTETSTRING4 both give 0x44. So a code cannot always
   * be turned back into one name.
   */
  static
    {
    typeCodes.put("INTEGER",           ByteCache.boxByte((byte)0x02));
    typeCodes.put("OCTETSTRING",       ByteCache.boxByte((byte)0x04));
    typeCodes.put("SNMPNULL",          ByteCache.boxByte((byte)0x05));
    typeCodes.put("OBJECTIDENTIFIER",  ByteCache.boxByte((byte)0x06));
    
    typeCodes.put("IPADDRESS",         ByteCache.boxByte((byte)0x40));
    typeCodes.put("COUNTER",           ByteCache.boxByte((byte)0x41));
    typeCodes.put("COUNTER32",         ByteCache.boxByte((byte)0x41));
    typeCodes.put("GAUGE",             ByteCache.boxByte((byte)0x42));
    typeCodes.put("TICKS",             ByteCache.boxByte((byte)0x43));
    typeCodes.put("TRUTHVALUE",        ByteCache.boxByte((byte)0x44));
    typeCodes.put("SNMPUDPADDRESS",    ByteCache.boxByte((byte)0x45));
    
    typeCodes.put("COUNTER64",         ByteCache.boxByte((byte)0x46));
    
    typeCodes.put("ROWSTATUS",         ByteCache.boxByte((byte)0x50));
    
    typeCodes.put("TIMESTAMP",         ByteCache.boxByte((byte)0x25));
    
    typeCodes.put("DISPLAYSTRING",     ByteCache.boxByte((byte)0x14));

    typeCodes.put("DATEANDTIME",       ByteCache.boxByte((byte)0x24));
    
    typeCodes.put("SPARE_OCTETSTRING3", ByteCache.boxByte((byte)0x34)); //Spare
    typeCodes.put("SPARE_OCTETSTRING4", ByteCache.boxByte((byte)0x44)); //Spare
    typeCodes.put("SPARE_OCTETSTRING5", ByteCache.boxByte((byte)0x54)); //Spare
    typeCodes.put("SPARE_OCTETSTRING6", ByteCache.boxByte((byte)0x64)); //Spare
    typeCodes.put("CONTEXT_ID",         ByteCache.boxByte((byte)0x74));
    typeCodes.put("SPARE_OCTETSTRING8", ByteCache.boxByte((byte)0x84)); //Spare
    typeCodes.put("SPARE_OCTETSTRING9", ByteCache.boxByte((byte)0x94)); //Spare
    typeCodes.put("SPARE_OCTETSTRINGA", ByteCache.boxByte((byte)0xa4)); //Spare
    typeCodes.put("SPARE_OCTETSTRINGB", ByteCache.boxByte((byte)0xb4)); //Spare
    typeCodes.put("SPARE_OCTETSTRINGC", ByteCache.boxByte((byte)0xc4)); //Spare
    typeCodes.put("SPARE_OCTETSTRINGD", ByteCache.boxByte((byte)0xd4)); //Spare
    typeCodes.put("SPARE_OCTETSTRINGE", ByteCache.boxByte((byte)0xe4)); //Spare
    typeCodes.put("SPARE_OCTETSTRINGF", ByteCache.boxByte((byte)0xf4)); //Spare

    }

  // dimension name -> true for scalar objects, false for columnar ones
  private static final Map objectFlags = new HashMap(); static
    {
	objectFlags.put ( "COLUMNAR_OBJ", DisplayFlags.box(false) );
	objectFlags.put ( "SCALAR_OBJ", DisplayFlags.box(true) );
	
	}
    
    /**
     * Returns null for an unlisted name, and for null itself, since HashMap.get accepts a null
     * key.
     */
    public static Byte getTypeCode(String mibTypeName) {
        return (Byte) typeCodes.get (mibTypeName);
    }
    
	/**
	 * A null or unlisted dimension, such as one from a missing attribute, gives null rather than
	 * false.
	 */
	public static Boolean getObjectFlag(String dimension) {
		return (Boolean) objectFlags.get (dimension);
	}

  }
