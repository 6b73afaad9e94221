/*
 * Republishes the key column and then the value column of one table row through the owner's
 * publisher, passing the same listener to both updates.
 */
package unnamed;

final class UpdateTask implements Runnable {
  private TableCell node;
  private ByteArrayKey listener;
  private ChangeHandler2 owner;

  UpdateTask(ChangeHandler2 owner, TableCell node, ByteArrayKey listener) {
    this.owner = owner;
    this.node = node;
    this.listener = listener;
  }

  public void run() {
    owner.publisher.update(node.getRow(), owner.keyColumn, listener);
    owner.publisher.update(node.getRow(), owner.valueColumn, listener);
  }

}
