/*
 * A java.text.Format that parses text into an IpAddress and formats any value through its string
 * form.
 */
package portal.ui.widgets;

import java.text.FieldPosition;
import java.text.ParsePosition;

import unnamed.IpAddress;
import unnamed.IpAddressType;

public final class IpAddressFormat extends AsyncFormat {
	
	final boolean isValidText(String text) {
		for (int i = 0; i < text.length(); i++) {
			char chr = text.charAt(i);
			if ((chr != '.') && (!Character.isDigit(chr))) {
				return true;
			}
		}

		return false;
	}

	public final Object parseObject(String text, ParsePosition pos) {
		try {
			String version = text.substring(pos.getIndex());
			IpAddress address = new IpAddress(version, isValidText(version), IpAddressType.ip);
			pos.setIndex(text.length());
			return address;
		} catch (IllegalArgumentException ex) {
			// The position is left unmoved, which the Format contract treats as a parse failure.
			return null;
		}
	}

	public final StringBuffer format(Object value, StringBuffer stringBuffer, FieldPosition pos) {
		return stringBuffer.append(value);
	}
}
