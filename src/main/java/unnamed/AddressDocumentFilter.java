package unnamed;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.DocumentFilter;

/**
 * Filters typing into an IP address field: it limits digits per group, separators and an optional
 * single '/' prefix marker. Input with no address type set is dropped.
 */
final class AddressDocumentFilter extends DocumentFilter {
	private IpAddressField config;

	AddressDocumentFilter(final IpAddressField config2) {
		this.config = config2;
	}

	@Override
	public final void insertString(final DocumentFilter.FilterBypass filterBypass,
			final int n, final String s,
			final AttributeSet set) throws BadLocationException {
		// Inserts are routed through replace so both paths share the same rules.
		this.replace(filterBypass, n, 0, s, set);
	}

	@Override
	public final void replace(
			final DocumentFilter.FilterBypass filterBypass, final int n,
			final int n2, final String s,
			final AttributeSet set) throws BadLocationException {
		if (this.config.addressType == null) {
			return;
		}
		if (s != null && s.length() > 0) {
			String accepted = "";
			final Document document = filterBypass.getDocument();
			final String text = document.getText(0, n);
			final String text2 = document.getText(n + n2,
					document.getLength() - (n + n2));
			int countChar = StringUtils.countChar('.', text);
			int countChar2 = StringUtils.countChar(':', text);
			final int countChar3 = StringUtils.countChar('.', text2);
			final int countChar4 = StringUtils.countChar(':', text2);
			int countChar5 = StringUtils.countChar('/', text2)
					+ StringUtils.countChar('/', text);
			int n3 = 0;
			int n4 = 0;
			// Counts the digits just before and just after the caret, which both belong to the
			// group being edited.
			for (int n5 = text.length() - 1; n5 >= 0 && IpAddress
					.isHexDigit(text.charAt(n5), this.config.addressType); --n5) {
				++n3;
			}
			for (int n6 = 0; n6 < text2.length() && IpAddress
					.isHexDigit(text2.charAt(n6), this.config.addressType); ++n6) {
				++n4;
			}
			int n7 = -1;
			int n9 = 0;
			// Finds the first separator in the inserted text; digits before it join the caret's
			// group, digits after it start a new one.
			for (int i = s.length() - 1; i >= 0; --i) {
				if (this.config.addressType.isSeparator(s.charAt(i))) {
					n7 = i;
				}
			}
			for (int j = 0; j < s.length(); ++j) {
				final char char1;
				if (IpAddress.isHexDigit(char1 = s.charAt(j),
						this.config.addressType)) {
					final int n8 = ((n7 > j) ? n3
							: ((n7 < 0) ? (n3 + n4) : n4)) + n9;
					if ((this.config.addressType.isIpv6()
							&& n8 < 4) || n8 < 3) {
						accepted = new StringBuffer().append(accepted)
								.append(char1).toString();
						++n9;
					}
				} else if (this.config.addressType.isSeparator( char1 )) {
					if (char1 == '.') {
						// A dot is allowed only while fewer than 3 dots exist and there are no
						// colons after the caret. This limits IPv4 to four groups.
						if (countChar + countChar3 < 3 && countChar4 == 0
								&& countChar2 <= 6) {
							accepted = new StringBuffer().append(accepted)
									.append('.').toString();
							++countChar;
							n9 = 0;
						}
					} else if (char1 == ':' && countChar == 0 && countChar2
							+ countChar4 < 7 - ((countChar3 == 0) ? 0 : 1)) {
						accepted = new StringBuffer().append(accepted)
								.append(char1).toString();
						++countChar2;
						n9 = 0;
					}
				} else if (this.config.withPrefix && char1 == '/'
						&& countChar5 == 0 && countChar4 == 0 && countChar3 == 0) {
					final String substring = s.substring(j + 1);
					if (StringUtils.countChar('.', substring) == 0 && StringUtils
							.countChar(':', substring) == 0 && StringUtils
									.countChar('/', substring) == 0) {
						accepted = new StringBuffer().append(accepted)
								.append(char1).toString();
						++countChar5;
						n9 = 0;
					}
				}
			}
			// If every character is rejected, the document stays unchanged and the selection is
			// not removed.
			if (accepted.length() > 0) {
				this.remove(filterBypass, n, n2);
				super.insertString(filterBypass, n, accepted, set);
			}
		} else {
			this.remove(filterBypass, n, n2);
		}
	}
}
