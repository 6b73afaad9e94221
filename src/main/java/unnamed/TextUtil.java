/*
 * A Swing text document that caps its content at a byte count measured in UTF-8 and can also drop
 * any character outside an allowed set. Each insert reads the limit from a holder, so a changed
 * limit applies to the next insert. The incoming text is first trimmed to the bytes that remain,
 * then filtered, then passed on to PlainDocument.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Document that limits its text to a number of bytes and, optionally, to a
 * set of allowed characters.
 */
public final class TextUtil extends PlainDocument
{

  /**
   * Must hold an Integer; it is cast on every insert.
   */
  private ValueHolder5 limiter;
  /**
   * Null or empty means any character is accepted.
   */
  private final Set allowedChars;


  public TextUtil(int size)
  {
    this(new ValueHolder5(IntegerCache.valueOf(size)));
  }


  private TextUtil(ValueHolder5 sizeHolder)
  {
    this(sizeHolder, (Character[]) null);
  }


  public TextUtil(ValueHolder5 sizeHolder,
                    Character ... allowedChars)
  {
    // A null varargs array gives a null set, which filter treats as no restriction; duplicate
    // characters collapse in the TreeSet.
    this.allowedChars = allowedChars == null ? null : new TreeSet(Arrays.asList(allowedChars));
    limiter = sizeHolder;
  } // TextUtil()


  public final void insertString(int offset, final String str,
                                 final AttributeSet attrSet) throws BadLocationException {
    String insert = str;
    try {
      int addlength = str.getBytes(charset).length;
      String allText = getText(0, getLength());
      int preLen = allText.getBytes(charset).length;
      // Bytes still free. For example, a limit of 10 with "abcd" already present leaves 6.
      int allowedDrop = ((Integer) limiter.getValue()).intValue() - preLen;

      if (allowedDrop <= 0) {
        insert = "";
      }
      else if (addlength > allowedDrop) {
        // Drops one char at a time from the end until the text fits. With 3 bytes free, "aéb" (4
        // bytes) becomes "aé" (3 bytes).
        while (insert.getBytes(charset).length > allowedDrop) {
          insert = insert.substring(0, insert.length() - 1);
        }
      }
    }
    catch (UnsupportedEncodingException uee) {
      //Can't happen. Broken JVM?
    }
    // Filtering comes after the byte trim, so the trim also counts characters that the filter then
    // removes.
    super.insertString(offset, filter(insert, allowedChars), attrSet);
  }


  /**
   * True when the text has something other than white space.
   */
  public static boolean isNotBlank(String text)
  {
    return !StringUtils.isBlank(text);
  }


  /**
   * Keeps, in order, only the characters found in the set. A null or empty set returns the input
   * unchanged.
   */
  public static String filter(String input, Set allowedChars)
  {
    String allowed = input;
    if (allowedChars != null && !allowedChars.isEmpty()) {
      StringBuffer newAllowed = new StringBuffer();
      for (int count = 0; count < allowed.length(); count++) {
        char test = allowed.charAt(count);
        if (allowedChars.contains(CharacterCache.valueOf(test))) {
          newAllowed.append(test);
        }
      }
      allowed = newAllowed.toString();
    }
    return allowed;
  }


  /**
   * Charset used to measure the length of the text in bytes.
   */
  private final static String charset = "UTF-8";

} // TextUtil
