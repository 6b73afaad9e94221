/*
 * Reports, as a boxed flag, whether the byte key in the value cell held by the pair's _y field
 * forms a valid MAC address; operate delegates straight to isValidMac.
 */
package portal.config.ethernet.erps;

import portal.diagnostics.ethernet.MacAddress;
import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import unnamed.ByteArrayKey;
import unnamed.DisplayFlags;

final class MacValidityCheck implements Operation2 {

	private unnamed.Pair bindable;

	MacValidityCheck(CfmDomainPanel panel, unnamed.Pair bindable) {
		this.bindable = bindable;
	}

	private Boolean isValidMac() {
		try {
			final byte[] data;
            if ((data = ((ByteArrayKey) ((ValueCell) bindable._y).getValue()).getBytes()) != null) {
                boolean empty = true;
                for (int i = 0; i < data.length; i++) {
                    if (data[i] != 0) {
                        empty = false;
                        break;
                    }
                }
                // An array whose bytes are all zero yields false without building a MacAddress,
                // just as a null array does.
                if (!empty) {
    				final MacAddress address;
    				return DisplayFlags.box((address = MacAddress.getMac(data, 0)).isValidMacAddress());
                }
            }
            return DisplayFlags.box(false);
		} catch (Exception e) {
			return DisplayFlags.box(false);
		}        
	}

	public final Object operate() {
		return this.isValidMac();
	}
}
