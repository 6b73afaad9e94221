package unnamed;

/**
 * Assorted String utilities.
 */
public class StringUtil
{
  String text;
  char separator;

  public StringUtil(char separator, String text) {
    this.separator = separator;
    this.text = text;
  }

  private StringUtil() {
  }

  /**
   * Replaces all occurences of <code>target</code> with <code>replacement</code>
   * inside <code>str</code>.
   * @param str String to perform the replacement in.
   * @param target Text to replace.
   * @param replacement Replacement text.
   * @return The original string with replacement made.
   */
  public static String replaceAll(final String str,
                                  final CharSequence target,
                                  final CharSequence replacement)
  {
    // A null target or replacement fails at once with a message; a null str fails on the first
    // indexOf.
    if (target == null) {
      throw new NullPointerException("target should not be null");
    }
    if (replacement == null) {
      throw new NullPointerException("replacement should not be null");
    }

    final String haystack = str;
    final String needle = target.toString();

    // Returns the same instance when nothing matches, avoiding a copy.
    if (haystack.indexOf(needle, 0) == -1) {
      return str;
    }

    final String replacementText = replacement.toString();

    int previousPosition = 0;
    int loopIndex = 0;
    final StringBuffer builder = new StringBuffer(str.length());
    final int newIncrement = target.length();
    final char[] haystackChars = str.toCharArray();

    // Matches are found left to right and do not overlap, e.g. "aaa" with target "aa" and
    // replacement "b" gives "ba".
    while ((loopIndex = haystack.indexOf(needle, previousPosition)) != -1) {
      // Copies the text between the previous match end and this match, e.g. "a.b.c" with "." to
      // "-" gives "a-b-c".
      builder.append(haystackChars, previousPosition + 0, loopIndex - previousPosition);
      builder.append(replacementText);
      previousPosition = loopIndex + newIncrement;
      // An empty target matches between every character and at both ends, as String.replace does.
      if (newIncrement == 0) {
        if (loopIndex == haystackChars.length) {
          break;
        }
        builder.append(haystackChars[loopIndex]);
        previousPosition++;
      }
    }
    // Appends whatever follows the last match.
    builder.append(haystackChars, previousPosition + 0, str.length() - previousPosition);

    return builder.toString();
  } // replaceAll()


  /**
   * Does this contain particular text?
   * @param str String to search for sub string in.
   * @param subStr Sub string to check for.
   * @return true if <code>str</code> contains  <code>subStr</code>, else false.
   */
  public static boolean containsText(final String str, final CharSequence subStr)
  {
    if (subStr == null) {
      throw new NullPointerException();
    }

    // A null str throws NullPointerException; an empty subStr always gives true.
    if (str.indexOf(subStr.toString()) != -1) {
      return true;
    }
    else {
      return false;
    }
  } // containsText()

}// StringUtil
