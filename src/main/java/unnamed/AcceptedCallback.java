package unnamed;

/**
 * Run when the user accepts the confirmation: the held request is started.
 */
final class AcceptedCallback implements Runnable {

   AcceptedCallback(RevertingListener listener, Lifecycle2 result) {
      _listener = listener;
      _result = result;
   }

   public void run() {
      _result.start();
   }

   private RevertingListener _listener;

   private Lifecycle2 _result;
}
