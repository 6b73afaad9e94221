/*
 * Iterates over the pieces of a splitter's text that lie between delimiter characters, returning
 * each as a substring.
 */
package unnamed;

import java.util.Iterator;

/*packaged*/ final class DelimitedIterator
  implements Iterator
{
  public final void remove()
  {
  }

  public final boolean hasNext() {
    // Using <= rather than < yields one more, possibly empty, piece after a trailing delimiter:
    // "a,b," gives "a", "b" and "", and empty text gives one "".
    return this.position <= this.splitter.text.length();
  }

  public final Object next() {
    int i = this.position;
    while ((this.position < this.splitter.text.length()) && (this.splitter.text.charAt(this.position) != this.splitter.delimiter))
      this.position += 1;
    String str = this.splitter.text.substring(i, this.position);
    // Steps past the delimiter, or past the end when none was found, which ends iteration.
    this.position += 1;
    return str;
  }

  DelimitedIterator(StringSplitter splitter) {
    this.splitter = splitter;
    this.position = 0;
  }

  private StringSplitter splitter;
  private int position;
}
