package wmt.radiodist.app;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Iterator;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import portal.publishers.CompositePublisher2;
import portal.publishers.Publisher;
import portal.publishers.Publishers;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import portal.ui.widgets.WidgetUpdateHelper;

import unnamed.AccountIndicator;
import unnamed.ActionManager;
import unnamed.AnimatedPanel;
import unnamed.Checks;
import unnamed.ControllerWrapper;
import unnamed.DisplayFlags;
import unnamed.EmptyIndicator;
import unnamed.EntryType;
import unnamed.GuiManager;
import unnamed.HandlerRegistry;
import unnamed.HexCodec;
import unnamed.Indicator;
import unnamed.IpAddress;
import unnamed.IpAddressType;
import unnamed.LoaderRegistry;
import unnamed.LoginInfo;
import unnamed.MainFrame;
import unnamed.MenuHandler;
import unnamed.MenuInstaller;
import unnamed.ProtectionModeController;
import unnamed.ModelStatus;
import unnamed.PopupListPanel;
import unnamed.Scope;
import unnamed.SpecificEventSupport;
import unnamed.StatusBar;
import unnamed.ProgressEvent;
import unnamed.Strings;
import unnamed.TableQuery;
import unnamed.VersionDownloader;
import unnamed.WindowStateStore;
import unnamed.WorkItemTableModel;

import wmt.common.app.AppLauncher;
import wmt.common.app.BrandingConfig;
import wmt.common.app.CommandLineArgumentAcceptor;
import wmt.common.app.VersionHandler;
import wmt.common.app.AppPrefs;
import wmt.common.app.Logging;
import wmt.common.app.PluginViewFactory;
import wmt.common.app.PreferenceKey;
import wmt.common.app.RadioFinder;
import wmt.common.app.StartupModel;
import wmt.common.app.Terminal;
import wmt.common.framework.BaseFrameworkException;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.FrameworkException;
import wmt.common.framework.ModelChangeListener;
import wmt.common.framework.ObjectDefinitionsManager;
import wmt.common.framework.ContextId;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.IpConnectPanel;
import wmt.common.gui.views.StartupDialog;

import syviza.definition.Attribute;

/** Entry point for the RadioWMT client application.
 */
public class RadioWmtBuilderInternal implements Runnable, CommandLineArgumentAcceptor {

	/** Result of boot attempt
   *  @see #boot
   */
  private static final boolean BOOT_SUCCESSFUL = true;
  private static final boolean BOOT_FAILED = false;

  /** Minimum update interval in milliseconds */
  private static final int UPDATE_PERIOD = 50;

  static {
	    // force the registries to initialize
	    LoaderRegistry.instance.hashCode();
	    HandlerRegistry.instance.hashCode();
  }

  /**
   * Suffix appended to every error dialog text; built once when the class loads.
   */
  static String classNameSuffix = new StringBuffer().append(Strings.ERROR_SUFFIX_START.format())
		.append(Strings.ERROR_SUFFIX_MIDDLE.format()).append(Strings.ERROR_SUFFIX_END
									.format()).toString();
 
  private static final String addressArgName = Strings.ADDRESS_ARG.format();
  private static final String hostArgName = Strings.HOST_ARG.format();
  private static final String passwordArgName = Strings.PASSWORD_ARG.format();
  private static final String LOCALE_ARG = "-locale";
  private static final String DEBUG_ARG = "-debugLang";
  private static final String bootedMessage = Strings.BOOTED.format();

  /** Message model for the status display
   */
  static CompositePublisher2 statusHolder = new CompositePublisher2(DisplayFlags.box(
      false));

  /** Launch the application
   */
  public static void main(String[] argv) {
		// Removes any installed security manager before the rest of startup runs.
		System.setSecurityManager(null);
		RadioWmtBuilderInternal internal = new RadioWmtBuilderInternal();
		internal.commandLineArgs = argv;
		for (int i = 0; i < argv.length; i++) {
			// Matching uses contains, so any argument holding the host name text matches here,
			// even with a prefix; the value is everything after the first '='.
			if (argv[i].contains(hostArgName)) {
				String host = argv[i].substring(argv[i].indexOf('=') + 1);
				internal.host = host;
				// Login is attempted after each credential argument, but it returns early until
				// both host and password are set, so argument order does not matter.
				internal.loginWithCredentials();
			} else if (argv[i].contains(LOCALE_ARG)) {
				// Locale and debug arguments are accepted here and skipped so they are not
				// reported as unrecognized.
				continue;
			} else if (argv[i].contains(DEBUG_ARG)) {
				continue;
			} else if (argv[i].contains(passwordArgName)) {
				String password = argv[i].substring(argv[i].indexOf('=') + 1);
				internal.password = password.toCharArray();
				internal.loginWithCredentials();
			} else if ("--httpport".equalsIgnoreCase(argv[i])
					&& i + 1 < argv.length) {
				// The port is read from the following argument; i is advanced only on a successful
				// parse, so a bad value is then checked again as an argument of its own.
				try {
					int port = Integer.parseInt(argv[i + 1]);
					ObjectDefinitionsManager.getInstance().setPort(port);
					i++;
					System.out.println(Strings.HTTP_PORT_SET.format() + " " + port);
				} catch (NumberFormatException e) {
					System.out.println(Strings.INVALID_PORT_START.format() + argv[i + 1]
							+ Strings.INVALID_PORT_END.format());
				}
			} else if (argv[i].startsWith("-")) {
				System.err.println(Strings.UNRECOGNIZED_OPTION.format() + " " + argv[i]);
			} else {
				// Only the first bare argument that parses as an address is used; later ones, and
				// values that fail to parse, are ignored.
				if (internal.serverManager.getHost() == null) {
					try {
						internal.serverManager.setHost(new IpAddress(argv[i],
								IpAddressType.ip));
					} catch (IllegalArgumentException e) {
					}
				}
			}
		}
		// Blocks on this thread until shutdown is set.
		internal.runEventLoop();
	}

  /******************
   * Member Vars
   */

  /** Client for the terminal's server. Never <code>null</code>.
   */
  protected final Terminal serverManager;

  /** Command line arguments array
   */
  protected String[] commandLineArgs;

 
  /**
   * Set to false and never changed by the code here.
   */
  boolean started = false;

  /** Boots the connection to the server that the serverManager currently knows.
   *  @return <code>true</code> if the boot succeeded
   */
  protected boolean boot() {

    // Precondition: the caller has checked that the host is non-null.
    IpAddress brand = serverManager.getHost();

    loginWithCredentials();
    // Progress runs from 65 to 70 percent during the boot; the timeout thread reports at 70 while
    // it is still in progress.
    postMessage(1, 65,
      Strings.BOOTING.format() + " " + brand
    );

    ObjectDefinitionsManager.getInstance().setServer(brand);
    try {

      int startPct = 65;
      int endPct = 70;
      // Must be set before the progress thread starts, since StatusUpdater posts only while it is
      // true.
      bootInProgress = true;
      // Report the progress from a separate thread
      new BootTimeoutThread(this, "booting timeout", startPct, endPct).start();

      // establish the first connection
      ConnectionManager.getInstance().setCurrentAddress(brand);
      ConnectionManager.getInstance().connectWithHandler(null, null);

    } catch (BaseFrameworkException ex) {
      ex.printStackTrace();
      showErrorDialog(buildErrorMessage(ex.getDetail()));
      return BOOT_FAILED;
    } finally {
    	// Cleared on success and on failure alike, so a late status update is never posted after
    	// the boot.
    	bootInProgress = false;
    }
    postMessage(1, 70, bootedMessage);
    return BOOT_SUCCESSFUL;
  }

  
  
  /**
   * Example result: short name, prefix, host, "'." and a blank line, then the detail text.
   */
  protected final String buildErrorMessage(String detail) {
	String prefix = Strings.BOOT_ERROR.format();
	 StringBuffer b = new StringBuffer();
    StringBuffer buf = b.append(BrandingConfig.getApplicationShortName()).append(prefix).append(serverManager.getHost()).append("'.\n\n").append(detail);
    return buf.toString();
  }

  
  
  public void addCommandLineArgument(String argName, String argValue) {
    if (argName.equals(addressArgName)) {
      serverManager.setHost(new IpAddress(argValue, IpAddressType.ip));
    } else if (argName.equals(hostArgName)) {
      host = argValue;
    } else if (argName.equals(passwordArgName)) {
      password = argValue.toCharArray();
    } else if (argName.equals(LOCALE_ARG)) {
      
    }
  }
  
  
  
  public void setArgs(String[] argv) {
    commandLineArgs = argv;
  }

  /**
   * Does nothing until both host and password are known and a server address is set; the password
   * is then zeroed and dropped even if the login throws.
   */
  private void loginWithCredentials() {
    if (host == null || password == null)
      return;
    if (serverManager != null && serverManager.getHost() != null) {
      try {
        VersionDownloader downloader = new VersionDownloader(serverManager.getHost(), "", true,
            null);
         downloader.login(host, password);
      } catch (Exception e) {

        e.printStackTrace();
      }finally {
          // the password is not kept after use, nor sent again (zeroed) by the boot's call
          for (int i=0; i<password.length; i++)
            password[i] = 0;
          password = null;
       }

    }

  }

  /********************************************************
   * Private Methods
   ********************************************************/

  /** Constructor
   */
  public RadioWmtBuilderInternal() {
    // Set up the root portal look and feel
    PortalLookAndFeel.getInstance();

    // Logging has to start before the classpath dump and before any other object is created.
    initEnvironment();
    
    printClasspath();
    eventBus = new SpecificEventSupport();
    serverManager = new Terminal();
    settings = new AnimatedPanel();
    resources = new PopupListPanel();
  }
  
  private void printClasspath() {
	  	System.out.println("== Classpath ==");
		ClassLoader l = getClass().getClassLoader();
		while (l != null) {
			if (l instanceof URLClassLoader) {

				URL[] urls = ((URLClassLoader) l).getURLs();
				for (URL u : urls) {
					System.out.println(u);
				}
			} else {
				System.out.println(l.getClass().getName());
			}
			System.out.println();
			l = l.getParent();
		}
		System.out.println("== /Classpath ==");
}

  /** Prepares the environment before the application starts.
   */
  protected void initEnvironment() {

    //Turn on logging before doing anything else.
    Logging.start();
  }

  

  /** Runs the main event loop.
   */
  public void run() {
	    runEventLoop();
	  }

  

  

  /** Sets the address of the server to be contacted. A <code>null</code>,
   *  non-string or blank entry clears it.
   *  @param entry The server address.
   *  @return The result of <code>Object.equals</code>.
   */
  public boolean equals(Object entry) {
    // Sets the server address as a side effect; anything that is not a non-blank String clears it.
    // The returned value is plain identity equality.
    serverManager.setHost(entry == null ||
                           !(entry instanceof String) ||
                           ((String)entry).trim().length() == 0
                           ? null :
                          new IpAddress(entry.toString(), IpAddressType.ip));
    return super.equals(entry);
  }

  /*******************************
   * Member Variables
   ******************************/

  /** The application frame.
   */
  MainFrame mainFrame = null;

  GuiManager viewController = null;
  StartupDialog mainView = null;

 
  StartupModel connection;
  private final SpecificEventSupport eventBus;
  private ModelSubscription bootState = null;
  private IpConnectPanel panelManager;
 
  /** Event waiting for the main thread, -1 if none */
  private int pendingEvent = -1;
  
  private boolean shuttingDown = false;

  final WidgetUpdateHelper uiBinder = new WidgetUpdateHelper();
  
  final AnimatedPanel settings;

  boolean ready = false;

  
  boolean bootInProgress;
 

  boolean connected;

  PopupListPanel resources;

  private String host;

  /** Cleared after use
   */
  private char password[];

  ValueCell sessionModel;
  ValueCell serverModel;

  

  boolean shutdownWarned = false;

  ModelStatus accountModel;

  
  private ModelChangeListener listener;

  /** Creates and shows the startup dialog, or resets it if it already exists.
   */
  protected final void showMainWindow() {
    
    
    
    // The first call builds the startup model, panels and dialog; later calls only reset the model
    // and show the page again.
    boolean firstShow = connection == null;
    if (connection == null) {
      connection = new StartupModel();
      listener = new ModelRefreshListener(this);
      connection.addListener(listener);
      eventBus.addListener(connection);
      WorkItemTableModel deviceFinderModel = new WorkItemTableModel();
      // Default address that the finder probes: the FinderAddress preference, else the code's own.
      RadioFinder defaultFinder = new RadioFinder(new IpAddress(AppPrefs.getNode().get("FinderAddress", "192.168.255.225"), IpAddressType.ip));
      panelManager = new IpConnectPanel(connection, deviceFinderModel, defaultFinder);
      mainView = new StartupDialog(mainFrame);
      
      
      // stop probing when someone is trying to use the UI
      mainView.addMouseMotionListener(new MouseMoveHandler(this, defaultFinder));
      mainView.showPage(panelManager, panelManager);
      
      mainFrame.setLocation(mainView.getLocation());
      mainFrame.setSize(mainView.getSize());
      mainFrame.setExtendedState(Frame.NORMAL);
      mainFrame.show();
      mainView.show();
      
    } else {
      
      connection.reset();
      mainView.showPage(panelManager, panelManager);
    }
    // With no address given on the command line, the one stored after the last successful boot is
    // used on the first show.
    if(firstShow && serverManager.getHost()==null)
    	serverManager.setHost(AppLauncher.readTempState());
    if (serverManager.getHost() != null) {
      connection.setHost(serverManager.getHost().toString());
      // Queues an automatic boot when an address is known.
      this.queueEvent(110);
    }

  }

  /** Closes the startup dialog.
   */
  protected final void hideMainWindow() {
    // Precondition: the dialog is currently shown.
    assert mainView != null;
    mainView.hide();
    mainView.dispose();
    mainView = null;
  }

  
  
  
  /** Static accessor of the status model.
   * @return Model instance.
   */
  public static ValueCell getStatusHolder() {
    return statusHolder;
  }

  

  /** Stops listening to the startup model and releases the startup panels.
   */
  protected final void shutdown() {
    // Ends the loop in runEventLoop after its current pass.
    shuttingDown = true;
    if (connection != null) {
      connection.removeListener(listener);
      eventBus.removeListener(connection);
    }
    if (panelManager != null) {
      panelManager.dispose();
      panelManager = null;
    }
    
    // The subscription exists only after startApplication has run.
    if (bootState != null) {
      bootState.dispose();
    }
  }

  

  /** Opens the given view in the main frame, delayed if the startup model changed.
   */
  private void dispatchState(PreferenceKey view) {
    int delay = 0;
    if (connection.isChanged()) {
      // Delay in milliseconds used when the startup model reports a change.
      delay = 50;
    }
   
    // submit the change as an GUI update task
    mainFrame.openController(new WindowStateStore(view, delay));
  }

  /** Determine if the given address corresponds to the current system.
   */
  private static boolean isLocalHost(final IpAddress server) {
    try {
      return server.equals(new IpAddress(InetAddress.getLocalHost()));
    } catch (UnknownHostException ex) {
      ex.printStackTrace();
      return false;
    }
  }

  /**
   * Report status.
   * @param depth Message level.
   * @param pct Estimated percent complete.
   * @param msg Associated message
   */
  public final void postMessage(int depth, int pct, String msg) {
    eventBus.fireEvent(new ProgressEvent(this, depth, pct, msg));
  }

  /**
   * Change the target server and boot it.
   * @param provider Server address.
   */
  private void changeServer(IpAddress provider) {
    // A boot is queued only when the address actually changes, with null compared safely.
    if (!Checks.equalsNullSafe(serverManager.getHost(), provider)) {
      serverManager.setHost(provider);
      this.queueEvent(110);
    }

  }

  /** Queue an event for processing in the main thread.
   * @param eventId Event identifier.
   *  @see #processEvent
   */
  private synchronized void queueEvent(int eventId) {
    // Single-slot queue: only one event may be pending, and with assertions disabled a second
    // event overwrites the first.
    assert pendingEvent == -1 : "Event " + pendingEvent + " is already in the queue!";
    pendingEvent = eventId;
  }

  /** Takes the pending event out of the slot, -1 if none. */
  private synchronized int takeEvent() {
    final int id = pendingEvent;
    pendingEvent = -1;
    return id;
  }

  /** Process an event queued for the main thread.
   *
   */
  private void processEvent() {
    // The slot is cleared before handling so that the handlers can queue a follow-up event.
    final int id = takeEvent();
    if (id == -1) {
      return;
    }
    switch (id) {
      case 110 : {
        // boot the current server
        if (serverManager.getHost() != null) {
          // On boot failure the error dialog has already queued 190 or exited.
          boolean success = boot();
          if (success) {
            try {
              startApplication();
            } catch (FrameworkException ex) {
              showConnectionError();
            }
          }
        }
        return;
      }
      case 120 : {
        // A boot completion is turned into 131, which resets the startup page.
        this.queueEvent(131);
        return;
      }
      case 121 : {
    	  showErrorDialog(BrandingConfig.getApplicationShortName() + Strings.START_FAILED.format() + classNameSuffix);
        return;
      }
      case 131 : {
        mainView.showPage(panelManager, panelManager);
        SwingUtilities.invokeLater(new ResetTask(this));
        return;
      }
      // Retry: clears the server and shows the startup dialog again.
      case 132 :
      case 190 : {
        serverManager.setHost(null);
        showMainWindow();
        return;
      }
      case 207 : {
        showConnectionError();
        return;
      }
      default : {
        return;
      }
    }
  }

  /**
   * Show connection error dialog.
   */
  private void showConnectionError() {
  showErrorDialog(new StringBuffer().append(BrandingConfig.getApplicationShortName()).append(Strings.CONNECTION_ERROR.format()).append(HexCodec.toText(serverManager.getHost(), "(unknown)")).append("'.\n").append(classNameSuffix).toString());
  	
  }

  /** Shows the startup dialog, then processes queued events until shutdown.
   */
  private void runEventLoop() {
    try {
      EventQueue.invokeAndWait(new WindowInitializer(this));
      // Events queued from other threads are picked up here about every 50 ms.
      while (!shuttingDown) {
        processEvent();
        pause(UPDATE_PERIOD);
      }
    } catch (InterruptedException e) {
      e.printStackTrace();
    } catch (InvocationTargetException e) {
      e.printStackTrace();
    }
  }

  private static void pause(int millis) {
    try {
      Thread.sleep(millis);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
  }

  
  /** Display a dialog and wait for the user to acknowledge the information.
   *  Retrying queues a restart, otherwise the application exits.
   * @param message GUI message to be displayed.
   */
  private void showErrorDialog(String message) {
    // show an error and make the user retry or exit
    Object[] options = {Strings.RETRY_OPTION.format(), new StringBuilder().append(Strings.EXIT_OPTION.format()).append(" ").append(BrandingConfig.getApplicationShortName()).toString()};
    // A closed dialog returns CLOSED_OPTION and is treated like Exit.
    int result = JOptionPane
            .showOptionDialog(
              mainFrame, // parent
              message,
              Strings.ERROR_TITLE.format(),
              JOptionPane.DEFAULT_OPTION,
              JOptionPane.ERROR_MESSAGE,
              null, // no icon
              options, // button labels
              options[0]); // default button

    // apply the users selection

    if (result == JOptionPane.YES_OPTION) {
      // Retry only queues the event; the main loop handles it on its next pass.
      queueEvent(190);
    } else {
      exitApplication();
    }
  }

  /** Second phase startup tasks for the application.
   * @throws FrameworkException
   */
  protected void startApplication() throws FrameworkException {
    // print the application name and version
      StringBuffer s = new StringBuffer();

      s.append(Strings.VERSION_PREFIX.format() + " ");
      s.append(BrandingConfig.getApplicationShortName());
      s.append(": ");
      s.append("8.0.152");
      s.append(Strings.JAVA_VERSION_PREFIX.format() + " ");
      s.append(System.getProperty("java.version"));
      s.append(")");

      System.out.println(s.toString());

    // start the server client
    serverManager.start();

    // subscribe to the server's panel and report the boot as done
    bootState = new ModelSubscription(this, serverManager.getPanel());
    // Queues 120 on this application, since the subscription's owner is this instance.
    bootState.builder.queueEvent(120);
  }
  
  
  final void exitApplication(){
	  shutdown();
	  System.exit(0);
	  
  }


public final Window getMainWindow() {
	return this.mainFrame;
	}

  /** Builds the status bar of the main frame and starts tracking the connection state.
   */
  void setupStatusBar(LoginInfo info, boolean installMenu, Scope adapter) {
    assert info != null;
    Scope indicatorAdapter = new Scope(serverManager.getPanel().getPublisherSource());
    Indicator indicator = info.isAuthenticated() ? new AccountIndicator(info, installMenu, indicatorAdapter) : new EmptyIndicator();
    StatusBar statusBar = new StatusBar();
    statusBar.setIndicator(indicator);
    JLabel label = new JLabel();
    label.setName("userLoggedIn");
    label.setIcon(Icons.USER_LOGGED_IN.getIcon());
    label.setVisible(false);
    // Queries the session table by client address; 4000 is passed to the query as given.
    TableQuery query = TableQuery.create(ContextId.TERMINAL, Attribute.CLIENT_ADDRESS, 4000);
    Table table = serverManager.getPanel().getPublisherSource().getTable(query);
    Table rows = Publishers.filter(table, new RadioPolicyFilter(this));
    new WidgetUpdateHelper().attach(rows, mainFrame.getRootPane(), new LabelRefresher(this, rows, label));
    statusBar.addComponents(settings.getComponent(), label, resources);
    statusBar.attachTo(mainFrame);
    VersionHandler handler = new VersionHandler();
    statusBar.addEntry(Strings.DEFAULT_ENTRY.format(), EntryType.DEFAULT, handler, null);
    Iterator iterator = AppPrefs.getDistinctValues();
    while (iterator.hasNext()) {
      String name = (String) iterator.next();
      // An extension rejected by the status bar is logged and skipped, so the rest still load.
      try {
        statusBar.addEntry(name, EntryType.EXTENSION, handler, name);
      } catch (IllegalArgumentException e) {
        e.printStackTrace();
      }
    }
    try {
      if (installMenu) {
        new MenuInstaller(adapter, statusBar);
      }
    } catch (IllegalStateException e) {
      e.printStackTrace();
      showErrorDialog(BrandingConfig.getApplicationShortName() + Strings.STATUS_BAR_ERROR.format() + classNameSuffix);
    }
    // The settings panel and status flag are active only when the connection is writable.
    boolean readOnly = ConnectionManager.getInstance().isReadOnly();
    statusHolder.update(DisplayFlags.box(!readOnly));
    settings.setActive(!readOnly);
    ConnectionManager.getInstance().addStateListener(new ChangeDispatcher(this));
  }

  /** Opens the view that fits the connection state.
   */
  void showView(boolean online, boolean full) {
    if (online) {
      dispatchState(full ? PreferenceKey.multipleWindowLayout1 : PreferenceKey.multipleWindowLayout2);
      return;
    }
    dispatchState(PreferenceKey.defaultWindowLayout);
  }

  /** @return <code>true</code> if the rows hold more than one distinct client address.
   */
  boolean hasMultipleClients(Table rows) {
    // Null addresses count as one distinct value.
    HashSet<Object> addresses = new HashSet<Object>();
    for (int i = 0; i < rows.size2(); i++) {
      addresses.add(rows.getValue(i, Attribute.CLIENT_ADDRESS));
    }
    return addresses.size() > 1;
  }

  /** Creates the main view and binds the server models to it.
   */
  void startMainView() {
    postMessage(1, 80, Strings.STARTING.format() + " " + BrandingConfig.getApplicationShortName() + " ...");
    try {
      viewController = new GuiManager(mainFrame);
      viewController.setActive(true);
      ActionManager.getInstance().addListener(viewController);
      viewController.setPanel(serverManager.getPanel());
      ControllerWrapper controller = new ControllerWrapper(new PluginViewFactory(mainFrame, serverManager.getToolkit(), serverManager.getPanel(), serverManager.getSession(), viewController));
      viewController.setController(controller);
      mainFrame.setMenuHandler(new MenuHandler(ActionManager.getInstance()));
      Scope adapter = new Scope(serverManager.getPanel().getPublisherSource());
      serverModel = ProtectionModeController.createModePublisher(adapter);
      accountModel = new ModelStatus(adapter);
      WidgetUpdateHelper binder = new WidgetUpdateHelper();
      binder.attachAll(new Publisher[]{serverModel, accountModel}, mainView, new UpdateAction(this, binder, adapter));
      sessionModel = ConnectionManager.getInstance().getPublisher();
      uiBinder.attachAll(new Publisher[]{sessionModel, serverModel}, resources, new StatusTextListener(this));
    } catch (IllegalStateException e) {
      queueEvent(207);
    }
    postMessage(1, 90, Strings.STARTED.format());
  }

  /** Remembers the booted server and shows the main frame.
   */
  void finishStartup() {
    // Stores the address so the next launch can boot it automatically.
    AppLauncher.writeTempState(serverManager.getHost());
    serverManager.getPanel().unloadAllModels();
    mainFrame.setVisible(true);
    viewController.activate();
  }

  /** Reacts to a change of the startup model: exits or switches to the entered server.
   */
  void handleConnectionChange() {
    if (connection.isFinished()) {
      // The state is cleared only once, and only when a host had been entered.
      if (connection.hasHost() && !shutdownWarned) {
        shutdownWarned = true;
        AppLauncher.storeState(null, null, null);
      }
      exitApplication();
      return;
    }
    if (connection.hasHost()) {
      try {
        // A malformed host text ends in an error dialog, which then asks to retry or exit.
        changeServer(new IpAddress(connection.getHost(), true, IpAddressType.ip));
      } catch (Exception e) {
        e.printStackTrace();
        showErrorDialog(BrandingConfig.getApplicationShortName() + Strings.INVALID_ADDRESS.format()
            + connection.getHost() + "'.");
      }
    }
  }

  /** Builds an HTML table of the client host names, skipping the local host once.
   */
  StringBuffer buildClientTable(boolean localSeen, Table rows) {
    StringBuffer buffer = new StringBuffer(Strings.CLIENT_TABLE_START.format());
    for (int i = 0; i < rows.size2(); i++) {
      IpAddress address = (IpAddress) rows.getValue(i, Attribute.CLIENT_ADDRESS);
      // Only the first row that matches the local host is left out; any later match is listed. Row
      // addresses must be non-null.
      if (!localSeen && isLocalHost(address)) {
        localSeen = true;
      } else {
        buffer.append("<tr><td>");
        buffer.append(address.toInetAddress().getHostName());
        buffer.append("</td></tr>");
        if (i + 1 < rows.size2()) {
        }
      }
    }
    buffer.append("</table>");
    return buffer;
  }


  /** A change of the startup model: exits or switches to the entered server.
   */
  static void refreshViews(RadioWmtBuilderInternal builder) {
    builder.handleConnectionChange();
  }

  /** The logged-in label shows when more than one client holds a session.
   */
  static boolean computeVisibility(RadioWmtBuilderInternal builder, Table sessions) {
    return builder.hasMultipleClients(sessions);
  }

  /** The tooltip text of the logged-in label: the other clients' host names.
   */
  static StringBuffer buildStatusText(RadioWmtBuilderInternal builder, boolean localSeen, Table sessions) {
    return builder.buildClientTable(localSeen, sessions);
  }

  /** First step once the boot is done: the main view takes over from the startup state.
   */
  static void clearState(RadioWmtBuilderInternal builder) {
    builder.startMainView();
  }

  /** Second step once the boot is done: the connection is remembered and the main frame shown.
   */
  static void resetConnection(RadioWmtBuilderInternal builder) {
    builder.finishStartup();
  }

  /** Builds the status bar for the account once the server models are ready.
   */
  static void updateAccountState(RadioWmtBuilderInternal builder, LoginInfo info, boolean installMenu, Scope adapter) {
    builder.setupStatusBar(info, installMenu, adapter);
  }

  /** Opens the view that fits the server state.
   */
  static void updateServerState(RadioWmtBuilderInternal builder, boolean online, boolean full) {
    builder.showView(online, full);
  }

}
