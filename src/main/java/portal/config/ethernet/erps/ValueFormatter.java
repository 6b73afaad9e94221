/*
 * Instantiator that builds display text for a link trace chassis or port id from two table
 * columns: a subtype enum (typeKey) and raw bytes (dataKey). The subtype picks the decoding. Name
 * subtypes are decoded as UTF-8; MAC subtypes are formatted as colon-separated six bytes; network
 * addresses show a family name from namesByCode followed by dotted decimal or space-separated hex;
 * agent circuit id and local subtypes show a label followed by the bytes. Any exception during
 * decoding falls back to the subtype plus the raw bytes, and a subtype no branch handles returns
 * its display name.
 */
package portal.config.ethernet.erps;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import portal.diagnostics.ethernet.MacAddress;
import portal.publishers.Checkable;
import portal.publishers.Instantiator;
import portal.publishers.MutableTable;

import unnamed.Strings;
import unnamed.NumberUtil;
import unnamed.ByteArrayKey;
import unnamed.EnumBase;

import syviza.definition.CeLinkTraceChassisIdSubtype;
import syviza.definition.CeLinkTracePortIdSubtype;

final class ValueFormatter
  implements Instantiator
{
  /**
   * Read from the table row to get the raw id bytes as a ByteArrayKey.
   */
  private final Checkable dataKey;
  /**
   * Read from the table row to get the subtype enum that chooses the decoding.
   */
  private final Checkable typeKey;
  /**
   * Maps address family codes 0 to 25 to localized names; it is filled once in the static block.
   */
  private static final Map namesByCode;
  /**
   * Subtypes in this list have their bytes decoded as UTF-8 text, for both port and chassis ids.
   */
  private final List binaryTypes = Arrays.asList(new EnumBase[] { CeLinkTracePortIdSubtype.INTERFACE_ALIAS, CeLinkTraceChassisIdSubtype.INTERFACE_ALIAS, CeLinkTracePortIdSubtype.PORT_COMPONENT, CeLinkTraceChassisIdSubtype.PORT_COMPONENT, CeLinkTracePortIdSubtype.INTERFACE_NAME, CeLinkTraceChassisIdSubtype.INTERFACE_NAME });

  private ValueFormatter(Checkable paramField1, Checkable paramField2, byte paramByte)
  {
    this.typeKey = paramField1;
    this.dataKey = paramField2;
  }

  /**
   * Assignment is never supported, so edits are always refused with false.
   */
  public final boolean assign(MutableTable paramMutableTable, Object paramObject) {
    return false;
  }

  /**
   * Every instantiation recomputes the text from the current row.
   */
  public final Object instantiate(MutableTable paramMutableTable)
  {
    return formatValue(paramMutableTable);
  }

  /**
   * Branches are tried in order: name types, MAC, network address, agent circuit id, local;
   * anything else falls through to the display name.
   */
  private String formatValue(MutableTable paramMutableTable) {
    EnumBase localEnumBase = (EnumBase)paramMutableTable.getValue2(this.typeKey);
    ByteArrayKey localByteArrayKey = (ByteArrayKey)paramMutableTable.getValue2(this.dataKey);
    try {
      if (this.binaryTypes.contains(localEnumBase))
        return new String(localByteArrayKey.getBytes(), "UTF-8");
      if (Arrays.asList(new EnumBase[] { CeLinkTracePortIdSubtype.MAC_ADDRESS, CeLinkTraceChassisIdSubtype.MAC_ADDRESS }).contains(localEnumBase))
      {
        // The MAC is copied into a zero-filled 6-byte buffer, so 4 input bytes leave the last two
        // as 00 and extra bytes are dropped.
        byte[] arrayOfByte1 = new byte[6];
        System.arraycopy(localByteArrayKey.getBytes(), 0, arrayOfByte1, 0, Math.min(6, localByteArrayKey.getBytes().length));

        return MacAddress.format(arrayOfByte1, String.valueOf(':')); }
      if (Arrays.asList(new EnumBase[] { CeLinkTracePortIdSubtype.NETWORK_ADDRESS, CeLinkTraceChassisIdSubtype.NETWORK_ADDRESS }).contains(localEnumBase))
      {
        // The first byte is the address family, the rest is the address.
        byte[] arrayOfByte2 = localByteArrayKey.getBytes();
        // The mask reads the family byte as unsigned, so 0xFF gives 255 rather than -1.
        int i = 0xFF & arrayOfByte2[0];
        StringBuffer localStringBuffer = new StringBuffer();

        String str = (String)namesByCode.get(NumberUtil.boxInt(i));
        if (str == null)
          str = Strings.UNKNOWN_ADDRESS_FAMILY.getText(new String[] { String.valueOf(i) });
        localStringBuffer.append(str).append(": ");
        if (i == 1) {
          // A lone family byte prints only the family name and ": ".
          if (arrayOfByte2.length > 1)
          {
            localStringBuffer.append(0xFF & arrayOfByte2[1]);
            for (int m = 2; m < localByteArrayKey.getBytes().length; m++) {
              localStringBuffer.append('.').append(0xFF & arrayOfByte2[m]);
            }
          }
        }
        else
        {
          // Other families print every byte after the first as space-separated text through
          // MacAddress.format. An empty array never gets here, because reading byte 0 already
          // throws and leads to the catch branch.
          byte[] localObject = new byte[arrayOfByte2.length - 1];
          System.arraycopy(arrayOfByte2, 1, localObject, 0, arrayOfByte2.length - 1);
          localStringBuffer.append(MacAddress.format(localObject, " "));
        }

        return localStringBuffer.toString(); }
      // Agent circuit id exists only as a port subtype, so the check uses equals rather than a
      // list.
      if (CeLinkTracePortIdSubtype.AGENT_CIRCUIT_ID.equals(localEnumBase))
        return Strings.AGENT_CIRCUIT_ID.formatter(new String[0]) + " " + MacAddress.format(localByteArrayKey.getBytes(), " ");
      if (Arrays.asList(new EnumBase[] { CeLinkTracePortIdSubtype.LOCAL, CeLinkTraceChassisIdSubtype.LOCAL }).contains(localEnumBase))
      {
        return Strings.LOCAL.formatter(new String[0]) + " " + MacAddress.format(localByteArrayKey.getBytes(), " "); }
    } catch (Exception localException) {
      // Any decoding exception, for example from an empty address array, yields the enum text
      // followed by the raw bytes.
      return localEnumBase + ": " + MacAddress.format(localByteArrayKey.getBytes(), " ");
    }
    return localEnumBase.getDisplayName();
  }

  ValueFormatter(Checkable paramField1, Checkable paramField2)
  {
    // Delegates to the private constructor with a zero byte.
    this(paramField1, paramField2, (byte) 0);
  }

  /**
   * Static block that fills namesByCode once when the class loads; each name is read from Strings
   * at that moment.
   */
  static
  {
    namesByCode = new HashMap();
    namesByCode.put(NumberUtil.boxInt(0), Strings.AF_RESERVED.getText(new String[0]));
    namesByCode.put(NumberUtil.boxInt(1), Strings.AF_IPV4.getText(new String[0]));
    namesByCode.put(NumberUtil.boxInt(2), Strings.AF_IPV6.getText(new String[0]));
    namesByCode.put(NumberUtil.boxInt(3), Strings.AF_NSAP.getText(new String[0]));
    namesByCode.put(NumberUtil.boxInt(4), Strings.AF_HDLC.getText(new String[0]));
    namesByCode.put(NumberUtil.boxInt(5), Strings.AF_BBN_1822.getText(new String[0]));
    namesByCode.put(NumberUtil.boxInt(6), Strings.AF_IEEE_802.getText(new String[0]));
    namesByCode.put(NumberUtil.boxInt(7), Strings.AF_E163.getText(new String[0]));
    namesByCode.put(NumberUtil.boxInt(8), Strings.AF_E164.getText(new String[0]));
    namesByCode.put(NumberUtil.boxInt(9), Strings.AF_F69.getText(new String[0]));
    namesByCode.put(NumberUtil.boxInt(10), Strings.AF_X121.getText(new String[0]));
    namesByCode.put(NumberUtil.boxInt(11), Strings.AF_IPX.getText(new String[0]));
    namesByCode.put(NumberUtil.boxInt(12), Strings.AF_APPLETALK.getText(new String[0]));
    namesByCode.put(NumberUtil.boxInt(13), Strings.AF_DECNET_IV.getText(new String[0]));
    namesByCode.put(NumberUtil.boxInt(14), Strings.AF_BANYAN_VINES.getText(new String[0]));
    namesByCode.put(NumberUtil.boxInt(15), Strings.AF_E164_NSAP.getText(new String[0]));
    namesByCode.put(NumberUtil.boxInt(16), Strings.AF_DNS.getText(new String[0]));
    namesByCode.put(NumberUtil.boxInt(17), Strings.AF_DISTINGUISHED_NAME.getText(new String[0]));
    namesByCode.put(NumberUtil.boxInt(18), Strings.AF_AS_NUMBER.getText(new String[0]));
    namesByCode.put(NumberUtil.boxInt(19), Strings.AF_XTP_IPV4.getText(new String[0]));
    namesByCode.put(NumberUtil.boxInt(20), Strings.AF_XTP_IPV6.getText(new String[0]));
    namesByCode.put(NumberUtil.boxInt(21), Strings.AF_XTP_NATIVE.getText(new String[0]));
    namesByCode.put(NumberUtil.boxInt(22), Strings.AF_FC_WWPN.getText(new String[0]));
    namesByCode.put(NumberUtil.boxInt(23), Strings.AF_FC_WWNN.getText(new String[0]));
    namesByCode.put(NumberUtil.boxInt(24), Strings.AF_GWID.getText(new String[0]));
    namesByCode.put(NumberUtil.boxInt(25), Strings.AF_L2VPN.getText(new String[0]));
  }
}
