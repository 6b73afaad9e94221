/*
 * Prints the formatted success string when the change event's index is 0, and a failure line for
 * any other index.
 */
package unnamed;

final class TransactionReporter implements DataChangeListener {

  TransactionReporter(TransactionSession runner) {
  }

  public final void onDataChange(ChangeEvent2 streamContent) {
    if (streamContent.getIndex() == 0)
      System.out.println(Strings.TRANSACTION_SUCCEEDED.format());
    else
      System.out.println("Transaction all effed up");
  }
}
