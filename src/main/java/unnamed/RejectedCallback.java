package unnamed;

/**
 * Run when the user rejects the confirmation: the held request is stopped instead of started.
 */
final class RejectedCallback implements Runnable {

   RejectedCallback(RevertingListener listener, Lifecycle2 result) {
      _listener = listener;
      _result = result;
   }

   public void run() {
      _result.stop();
   }

   private RevertingListener _listener;

   private Lifecycle2 _result;
}
