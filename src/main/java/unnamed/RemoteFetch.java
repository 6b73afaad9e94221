package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import wmt.common.components.ValueListener;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.RemoteService;
import wmt.common.framework.ServiceBase;

/**
 * Loads content over HTTP from a remote service so that it can be streamed out. Note that <code>close()</code> starts the request to the remote
 * module; once the content has been retrieved, <code>writeTo()</code> streams it out.
 */
public final class RemoteFetch extends ServiceBase implements Exportable {
   private final RemoteService device;
   private final String path;
   private String displayName;
   private ValueListener request;
   private ComponentSupplier requestFactory;
   byte[] content;
   String response;
   boolean loading;
   boolean complete;

   public RemoteFetch(NamedHandler handler, String path, RemoteService device, ComponentSupplier requestFactory) {
      this(handler, path, path, device, requestFactory);
   }

   /**
    * @param handler the parent handler of this model.
    * @param path the http path to the static file.
    * @param displayName the name returned by <code>getPath()</code>.
    * @param device the remote service to fetch the content from.
    * @param requestFactory the remote service request factory.
    */
   public RemoteFetch(NamedHandler handler, String path, String displayName, RemoteService device, ComponentSupplier requestFactory) {
      super(handler);
      this.path = path;
      this.displayName = displayName;
      this.device = device;
      this.requestFactory = requestFactory;
      addServiceDependencies(device);
   }

   /**
    * Initiates a request from the remote module for its HTTP content at the configured path. The content/response is updated by the request's
    * listener.
    */
   public void close() {
      // Marks the fetch as running and clears any earlier outcome, so isReady() is true and
      // isOpen() and isEmpty() are false until the listener reports back.
      this.loading = true;
      this.complete = false;
      this.response = null;
      // A fresh request is taken from the factory on every call, so getConfig() resets only the
      // most recent one.
      this.request = requestFactory.getComponent();
      request.onEvent("http://" + device.getIpAddress().toHostString() + "/" + path, new ModelUpdateListener(this));
   }

   /**
    * Resets the running request, if any, and stops loading.
    */
   public void getConfig() {
      // request stays null until close() has run at least once.
      if (request != null) {
         request.reset();
      }
      // Only loading is cleared; content, response and complete keep whatever the listener last
      // set.
      loading = false;
      notifyModelChangeListeners();
   }

   /**
    * @return true while a request is running
    */
   public boolean isReady() {
      return loading;
   }

   /**
    * @return true if a response is set
    */
   public boolean isOpen() {
      return response != null;
   }

   /**
    * @return the response, or null
    */
   public String getName2() {
      return response;
   }

   /**
    * Stream out the loaded content.
    * 
    * @param outStream the stream to stream to.
    * @throws IOException if the stream cannot be written to.
    */
   public void writeTo(OutputStream outStream) throws IOException {
      // Before any content arrives, nothing is written to the stream and no exception is raised.
      if (content == null) {
         outStream.write("".getBytes());
         return;
      }
      outStream.write(content);
   }

   /**
    * @return the display name of the content.
    */
   public String getPath() {
      return displayName;
   }

   @Override
   public String toString() {
      return super.toString() + ":" + path;
   }

   /**
    * @return true when the request brought no content (none arrived, or an empty one).
    */
   public boolean isEmpty() {
      return content == null || content.length == 0;
   }
}
