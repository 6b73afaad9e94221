package unnamed;

import java.util.Iterator;

/**
 * The tokens of a text split at each delimiter; empty tokens are kept.
 */
/*packaged*/ final class StringSplitter
  implements Iterable
{
  final String text;
  final char delimiter;

  StringSplitter(String text, char delimiter)
  {
    this.text = text;
    this.delimiter = delimiter;
  }

  public final Iterator iterator()
  {
    return new DelimitedIterator(this);
  }
}
