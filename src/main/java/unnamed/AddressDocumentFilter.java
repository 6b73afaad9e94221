/*
 * Filters every edit of the address field's document so that typed or pasted text can only build
 * an address of the field's current type. Digits per group are capped, separators are limited in
 * count and position, and one prefix slash may be allowed. insertString funnels into replace,
 * which scans the text around the edit, keeps only the acceptable characters of the input and then
 * swaps them in for the replaced range.
 */
package unnamed;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.DocumentFilter;

final class AddressDocumentFilter extends DocumentFilter {
	/**
	 * Read on every edit, so a change to its addressType or withPrefix takes effect on the next
	 * keystroke.
	 */
	private IpAddressField config;

	AddressDocumentFilter(final IpAddressField field) {
		this.config = field;
	}

	@Override
	public final void insertString(final DocumentFilter.FilterBypass filterBypass,
			final int offset, final String input,
			final AttributeSet set) throws BadLocationException {
		this.replace(filterBypass, offset, 0, input, set);
	}

	@Override
	public final void replace(
			final DocumentFilter.FilterBypass filterBypass, final int offset,
			final int length, final String input,
			final AttributeSet set) throws BadLocationException {
		// With no address type set, every edit is ignored, deletions included.
		if (this.config.addressType == null) {
			return;
		}
		if (input != null && input.length() > 0) {
			String accepted = "";
			final Document document = filterBypass.getDocument();
			final String before = document.getText(0, offset);
			final String after = document.getText(offset + length,
					document.getLength() - (offset + length));
			int dotsBefore = StringUtils.countChar('.', before);
			int colonsBefore = StringUtils.countChar(':', before);
			final int dotsAfter = StringUtils.countChar('.', after);
			final int colonsAfter = StringUtils.countChar(':', after);
			int slashes = StringUtils.countChar('/', after)
					+ StringUtils.countChar('/', before);
			int digitsBefore = 0;
			int digitsAfter = 0;
			// digitsBefore and digitsAfter count the hex-digit run touching the edit on each side,
			// that is, the part of the current group outside the replaced range.
			for (int pos = before.length() - 1; pos >= 0 && IpAddress
					.isHexDigit(before.charAt(pos), this.config.addressType); --pos) {
				++digitsBefore;
			}
			for (int pos = 0; pos < after.length() && IpAddress
					.isHexDigit(after.charAt(pos), this.config.addressType); ++pos) {
				++digitsAfter;
			}
			int separatorIndex = -1;
			int groupAdded = 0;
			// Walking backwards leaves separatorIndex at the first separator in the input, or -1
			// if it has none.
			for (int i = input.length() - 1; i >= 0; --i) {
				if (this.config.addressType.isSeparator(input.charAt(i))) {
					separatorIndex = i;
				}
			}
			for (int j = 0; j < input.length(); ++j) {
				final char c;
				if (IpAddress.isHexDigit(c = input.charAt(j),
						this.config.addressType)) {
					// Digits before that first separator extend the group left of the edit, digits
					// after it count against the group right of the edit, and with no separator
					// the input joins both sides. Example: IPv4 with "192.16" before and nothing
					// after, input "89": 2+0 lets '8' in, then 2+1 stops '9', giving "192.168".
					final int groupDigits = ((separatorIndex > j) ? digitsBefore
							: ((separatorIndex < 0) ? (digitsBefore + digitsAfter) : digitsAfter)) + groupAdded;
					if ((this.config.addressType.isIpv6()
							&& groupDigits < 4) || groupDigits < 3) {
						accepted = new StringBuffer().append(accepted)
								.append(c).toString();
						++groupAdded;
					}
				} else if (this.config.addressType.isSeparator( c )) {
					// A dot is allowed only while the text holds fewer than three dots and no
					// colon follows; accepting it counts it on the left side and starts a new
					// group.
					if (c == '.') {
						if (dotsBefore + dotsAfter < 3 && colonsAfter == 0
								&& colonsBefore <= 6) {
							accepted = new StringBuffer().append(accepted)
									.append('.').toString();
							++dotsBefore;
							groupAdded = 0;
						}
					} else if (c == ':' && dotsBefore == 0 && colonsBefore
							+ colonsAfter < 7 - ((dotsAfter == 0) ? 0 : 1)) {
						// A colon needs no dot before it and a colon total below seven, or below
						// six when the text after already has a dot; it also starts a new group.
						accepted = new StringBuffer().append(accepted)
								.append(c).toString();
						++colonsBefore;
						groupAdded = 0;
					}
				} else if (this.config.withPrefix && c == '/'
						&& slashes == 0 && colonsAfter == 0 && dotsAfter == 0) {
					// The slash is kept only if no later input character is a dot, colon or slash,
					// so the prefix stays at the end.
					final String afterSlash = input.substring(j + 1);
					if (StringUtils.countChar('.', afterSlash) == 0 && StringUtils
							.countChar(':', afterSlash) == 0 && StringUtils
									.countChar('/', afterSlash) == 0) {
						accepted = new StringBuffer().append(accepted)
								.append(c).toString();
						++slashes;
						groupAdded = 0;
					}
				}
			}
			// If nothing survives, the document is left as it was and the replaced range is not
			// removed.
			if (accepted.length() > 0) {
				this.remove(filterBypass, offset, length);
				super.insertString(filterBypass, offset, accepted, set);
			}
		} else {
			this.remove(filterBypass, offset, length);
		}
	}
}
