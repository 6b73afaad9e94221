/*
 * Name checks. applies accepts a string only when its first character is an ASCII letter.
 * containsAllChars checks that every byte, taken as a character, is in the allowed list.
 */
package portal.config.ethernet.erps;

import java.util.List;

import unnamed.CharacterCache;
import unnamed.ObjectFilter;

public final class NameValidator implements ObjectFilter {

    public static boolean startsWithLetter(String s) {
        // An empty string is rejected.
        if (s.length() > 0) {
            char c;
            // Lowercase a to z passes directly. Otherwise only A to Z passes, so digits,
            // underscores or accented letters fail.
            if ((c = s.charAt(0)) < 'a' || c > 'z') {
                return c >= 'A' && c <= 'Z';
            }
            return true;
        } else {
            return false;
        }
    }

    public static boolean containsAllChars(byte abyte0[], List list) {
        byte abyte1[] = abyte0;
        int i = abyte0.length;
        for (int j = 0; j < i; j++) {
            byte byte1;
            // Each byte is cast to char, so only values 0 to 127 map to the same character.
            if (!list.contains(CharacterCache.valueOf((char) (byte1 = abyte1[j])))) {
                return false;
            }
        }

        return true;
    }

    public final boolean applies(Object obj) {
        return startsWithLetter((String) obj);
    }
}
