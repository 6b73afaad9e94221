package portal.help;

import java.io.File;
import java.net.MalformedURLException;

import unnamed.Strings;
import unnamed.BrowserLauncher;

/**
 * Waits for the first request, shows the startup dialog once, then serves requests until
 * interrupted.
 */
final class DisplayThreadTask implements Runnable {
	private HtmlHelpSubsystem help;
	
	DisplayThreadTask(HtmlHelpSubsystem help) {
		this.help = help;
	}
	
	public final void run() {
		try {
        	synchronized (help._signal) {
        		// Wait for the request to show the help.
        		if (help._displayId == null) {
        			// The null check guards against missing a notify sent before this wait began.
        			help._signal.wait();
        		}
        		
        		assert help._displayId != null;
        	}
        		
        	// Runs outside the lock so requests can be queued while the startup dialog is up.
        	help.startupHelpSystem();

        	synchronized (help._signal) {
        		// Now we can start displaying in order of queries.
        		while (true) {
    				File displayFile;
    				        		    				
    				try {    					
    					displayFile = this.help.getDisplayFile();

						// Place into a URL-parameter for a browser:
						if (displayFile.exists()) {
						    String documentUrl = displayFile.toURL().toString();

				            BrowserLauncher.openUrl(documentUrl);
					    }
						else {
							// The help ID was not found.
							System.out.println(Strings.NOT_FOUND_PREFIX.get() + this.help._displayId + "'.");
							
							String message = Strings.REDIRECT_PREFIX.get() +
												Strings.ALARM_PART_2.get() + 
												Strings.ALARM_PART_3.get();
	
							// Redirects to the portal introduction, which is the same ID as
							// PORTAL_MANUAL_ID.
							help.showRedirectError(message, "EUPC01PortalIntroduction");
						}    				
    				} catch (MalformedURLException e) {
						// The help ID was not found.
						System.out.println(Strings.NOT_FOUND_PREFIX.get() + this.help._displayId + "'.");
						
						String message = Strings.REDIRECT_PREFIX.get() +
											Strings.ALARM_PART_2.get() + 
											Strings.ALARM_PART_3.get();

						help.showRedirectError(message, "EUPC01PortalIntroduction");
					}

    				// Continue waiting for the next request.
        			help._signal.wait();
        		}
        	}
		} catch (InterruptedException e) {
			// Interruption ends the thread for good; no further topics are displayed.
			e.printStackTrace();
		}
	}
}
