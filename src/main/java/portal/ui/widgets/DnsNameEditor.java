/*
 * Validates, edits and converts byte values that hold host-name-like text of bounded length. Each
 * byte must be an ASCII letter, digit, hyphen or dot, and each dot-separated label must be
 * non-empty and must not start or end with a hyphen. createComponent builds a LabeledCharField
 * limited to the same characters and guarded by a ByteNameFilter that calls back into isValid.
 * Values are decoded from bytes as UTF-8 Strings and encoded back with getBytes.
 */
package portal.ui.widgets;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JComponent;

import portal.publishers.ValueCell;
import unnamed.CharacterCache;
import unnamed.OptionalText;
import unnamed.Strings;

public final class DnsNameEditor implements FieldCodec {
	private final int maxLength;
	/**
	 * Shared by isValid and createComponent, so changing the set changes both what may be typed
	 * and what validates.
	 */
	private static final Set allowedChars = new HashSet();

	static {
		for (char chr = 'a'; chr <= 'z'; chr++) {
			allowedChars.add(CharacterCache.valueOf(chr));
		}

		for (char chr = 'A'; chr <= 'Z'; chr++) {
			allowedChars.add(CharacterCache.valueOf(chr));
		}

		for (char chr = '0'; chr <= '9'; chr++) {
			allowedChars.add(CharacterCache.valueOf(chr));
		}

		allowedChars.add(CharacterCache.valueOf('-'));
		allowedChars.add(CharacterCache.valueOf('.'));
	}

	public DnsNameEditor(int maxLength) {
		this.maxLength = maxLength;
	}

	public final boolean isValid(byte[] data) {
		if (data.length <= 0) {
			return false;
		} else if (data.length > this.maxLength) {
			return false;
		} else {
			byte[] arbyte = data;
			int i = data.length;

			for (int j = 0; j < i; j++) {
				byte chr = arbyte[j];
				// Each byte is widened as a signed value, so any non-ASCII byte becomes a char
				// from 0xFF80 upward and is never found in the set.
				if (!allowedChars.contains(CharacterCache.valueOf((char) chr))) {
					return false;
				}
			}

			try {
				String txt = new String(data, "UTF-8");
				// split drops trailing empty strings: "a..b" and ".a" fail on an empty label,
				// "a.b." passes as [a, b], and "." gives no labels and fails the length check.
				String[] arrs = txt.split("\\.");
				if (arrs.length < 1) {
					return false;
				} else {
					String[] arrstring1 = arrs;
					int count = arrs.length;

					for (int j = 0; j < count; j++) {
						String segment = arrstring1[j];
						if (segment.length() == 0 || segment.startsWith("-") || segment.endsWith("-")) {
							return false;
						}
					}

					return true;
				}
			} catch (UnsupportedEncodingException ex) {
				return false;
			}
		}
	}

	public final byte[] getDefault() {
		// Uses the platform default charset, which gives the same bytes as UTF-8 for these ASCII
		// characters.
		return "dns.name".getBytes();
	}

	public final JComponent createComponent(ValueCell v1, ValueCell v2, Integer width) {
		LabeledCharField component = new LabeledCharField(maxLength, "", new ArrayList(allowedChars));
		component.setFormatterValue(new ByteNameFilter(this));
		component.fitColumns();
		if (width != null) {
			component.setPreferredWidth(width.intValue());
		}

		component.setSources(v1, OptionalText.rendered(v2));

		return component.getEditorComponent();
	}

	private static String decodeUtf8(byte[] data) {
		try {
			return new String(data, "UTF-8");
		} catch (UnsupportedEncodingException ex) {
			return "Invalid Encoding";
		}
	}

	public final String toText(byte[] data) {
		try {
			return new String(data, "UTF-8");
		} catch (UnsupportedEncodingException ex) {
			// Unlike decodeUtf8, the fallback text here comes from Strings.invalidEncoding.
			return Strings.invalidEncoding.format();
		}
	}

	/**
	 * Cuts data longer than maxLength down to maxLength bytes; shorter data is kept as it is.
	 */
	public final byte[] wrap(byte[] data) {
		return CardSwitcher2.resizeBytes(false, this.maxLength, data);
	}

	public final Object decodeValue(byte[] data) {
		return decodeUtf8(data);
	}

	public final byte[] encodeValue(Object obj) {
		String arr = (String) obj;
		if (arr == null) {
			System.out.println("DNSLikeNameFormat::decode :");
		}

		return arr.getBytes();
	}
}
