package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLConnection;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.swing.SwingUtilities;

import syviza.definition.ObjectDef;
import syviza.definition.ProtocolFields;
import wmt.common.app.ProgressListener;
import wmt.common.app.UserAccount;
import wmt.common.framework.ObjectDefinitionsManager;

/**
 * Reads a file over HTTP from a terminal or another server (such as the terminal's
 * /version.xml), writes one to disk, or sends data to it: form fields, or a saved configuration
 * to restore. Progress of the longer transfers goes to the progress listener.
 * Built for a terminal's address alone, it is the download of the terminal's session key that
 * SecureTerminalConnection logs on with (start, getStatusCode, getVersion). That exchange (its
 * URL, request and reply) is given nowhere in the client, so no key is fetched: the status stays
 * NO_KEY and the connection runs its plain logon.
 */
public final class VersionDownloader {
    private static final int BUFFER_SIZE = 8192;
    private static final int TIMEOUT_MILLIS = 10000;
    /** The account that login signed in, or the default account while none is. */
    private static UserAccount account = new UserAccount();
    /** The downloaders whose connection is open, so that cancel can drop them all. */
    private static final Set OPEN = Collections.synchronizedSet(new HashSet());
    /** Session-key status: no key was obtained, the terminal takes the plain logon. */
    public static final int NO_KEY = 0;
    /** Session-key status: a key was obtained, for a logon on the plain port. */
    public static final int KEY = 1;
    /** Session-key status: a key was obtained, for a logon on the SSL port. */
    public static final int SECURE_KEY = 2;

    private final URL url;
    /** "name:password" for HTTP basic authentication, or null. */
    private CharBufferStub credentials;
    /** The secure sign-in of the server that checks user names and passwords, or null. */
    final SecureConnector controller;
    private int statusCode = NO_KEY;
    private String sessionKey;
    private ProgressListener listener;
    private String text;
    private boolean fetched;
    /** The connection of the transfer in progress, or null. */
    private URLConnection connection;

    /** A downloader with no address, for the account loader (see loadAccount). */
    public VersionDownloader() {
        this.url = null;
        this.credentials = null;
        this.controller = null;
    }

    public VersionDownloader(URL url, CharBufferStub credentials) {
        this.url = url;
        this.credentials = credentials;
        this.controller = new SecureConnector(url.getHost());
    }

    /**
     * The session-key download of the terminal at the address, signing in with the credentials
     * (see start).
     */
    public VersionDownloader(InetAddress terminal, CharBufferStub credentials) {
        this.url = null;
        this.credentials = credentials;
        this.controller = new SecureConnector(hostText(terminal));
    }

    /** The session-key download of the terminal, with credentials to be configured. */
    public VersionDownloader(InetAddress terminal) {
        this(terminal, null);
    }

    public VersionDownloader(IpAddress host, String path) throws IOException {
        this(host, path, false, null);
    }

    /**
     * The file at the path on the host. With fetchNow the file is read at once; isFetched tells
     * whether that worked.
     */
    public VersionDownloader(IpAddress host, String path, boolean fetchNow, CharBufferStub credentials)
            throws IOException {
        this(new URL("http://" + host.toUrlString() + (path == null ? "/" : path)), credentials);
        if (fetchNow) {
            fetchText();
        }
    }

    public VersionDownloader(InetAddress host, String path, boolean fetchNow, CharBufferStub credentials)
            throws IOException {
        this(new URL("http://" + hostText(host) + (path == null ? "/" : path)), credentials);
        if (fetchNow) {
            fetchText();
        }
    }

    private static String hostText(InetAddress host) {
        String address = host.getHostAddress();
        return address.indexOf(':') >= 0 ? "[" + address + "]" : address;
    }

    /**
     * Whether an account can be loaded. The account service is part of the sign-in, which the
     * code does not describe (no address, no reply format); as a plain stand-in for it, an
     * account is always available, see loadAccount.
     */
    public static boolean isAvailable() {
        return true;
    }

    /**
     * Loads the current account. Plain stand-in for the undescribed account service: the account
     * that login signed in, else the account a new UserAccount is (no name, every permission but
     * full access).
     */
    public final UserAccount loadAccount() throws IOException {
        return account;
    }

    /**
     * Signs in to the terminal of this address with the name and password. The code describes no
     * sign-in service (no request or reply format), so as a plain stand-in for it the accounts are
     * the ones User management edits: the rows of the terminal's user table (see check). The
     * account then takes the row's flags, the local scope and the terminal's security mode as its
     * level, and loadAccount answers it. Otherwise the sign-in is refused and the account stays as
     * it was.
     */
    public final void login(String name, char[] password) throws IOException {
        UserAccount signIn = new UserAccount();
        signIn.setName(name);
        signIn.setScope("local");
        ObjectDefinitionsManager.getInstance().setServer(new IpAddress(this.url.getHost(), IpAddressType.ip));
        if (check(this.url.getHost(), signIn, password) == 0) {
            throw new IOException("Login failed. User name and/or password may be invalid.");
        }
        account = signIn;
    }

    /**
     * Reads the user table (name, access flags, password) of the terminal at the host on a session
     * of its own, and its security mode as the account's level. The row of the account's name must
     * hold some access and the password, which is checked against the account's salted hash; the
     * account takes the row's flags. Answers those flags, or 0 when the sign-in is refused.
     */
    static int check(String host, UserAccount signIn, char[] password) throws IOException {
        signIn.setPassword(password);
        SecureTerminalConnection session = new SecureTerminalConnection(InetAddress.getByName(host), 0, null, new HashMap());
        session.logOn(null);
        try {
            ProtocolObject[] mode = read(session, RequestKind.GET, new ObjectIdentifier2(0), new ObjectDef[] { ProtocolFields.SOURCE_MODE });
            signIn.setLevel(Integer.parseInt(mode[0].toString()));
            ObjectDef[] columns = { ProtocolFields.SNMP_USER_NAME, ProtocolFields.SNMP_USER_ACCESS, ProtocolFields.SNMP_USER_PASSWORD };
            ObjectIdentifier2 row = new ObjectIdentifier2();
            ProtocolObject[] user;
            while ((user = read(session, RequestKind.GET_NEXT, row, columns)) != null) {
                row = user[0].getInstance();
                if (signIn.getName().equals(user[0].toString())) {
                    signIn.setPermissions(user[1].toString());
                    if (signIn.hasFlag(UserAccount.FULL_ACCESS)
                            && signIn.checkPassword(user[2].toString().toCharArray())) {
                        return Integer.parseInt(user[1].toString());
                    }
                    break;
                }
            }
        } finally {
            session.logOff();
        }
        return 0;
    }

    /** The objects of the request's reply, or null when it answers an error (33 past a table's end). */
    private static ProtocolObject[] read(SecureTerminalConnection session, RequestKind kind, ObjectIdentifier2 row,
            ObjectDef[] objects) throws IOException {
        ConnectionContext request = new ConnectionContext();
        for (int i = 0; i < objects.length; i++) {
            request.addObject(ObjectDefinitions.createHandler(objects[i], row, SlotContext.primary));
        }
        ConnectionContext reply = session.requestAndWait(request, LimitSpec.first(kind), TIMEOUT_MILLIS);
        if (reply == null) {
            throw new IOException("The terminal did not answer the sign-in");
        }
        if (reply.hasError()) {
            return null;
        }
        Object[] values = reply.getObjects();
        ProtocolObject[] result = new ProtocolObject[values.length];
        System.arraycopy(values, 0, result, 0, values.length);
        return result;
    }

    /** The credentials to sign in with, for the next start. */
    public final void configure(CharBufferStub credentials) {
        this.credentials = credentials;
    }

    /**
     * Fetches the terminal's session key: the status becomes SECURE_KEY or KEY with a key, or
     * NO_KEY without one, and the connection then logs on plainly. No key exchange is described
     * (no URL, request or reply format), so no key is fetched and the status is NO_KEY.
     */
    public final void start() throws IOException {
        this.statusCode = NO_KEY;
        this.sessionKey = null;
    }

    /** NO_KEY, KEY or SECURE_KEY, as the last start left it. */
    public final int getStatusCode() {
        return this.statusCode;
    }

    /** The session key that start fetched, or null. */
    public final String getVersion() {
        return this.sessionKey;
    }

    /** The session key that start fetched, or null (as getVersion). */
    public final String getResult() {
        return this.sessionKey;
    }

    /** Ends the key download's transfer. */
    public final void close() {
        release();
    }

    /**
     * The access mask (UserAccount flags) that the server's secure sign-in gives the user, or 0
     * for none.
     */
    public final int authenticate(String user, char[] password) {
        return this.controller == null ? 0 : this.controller.check(user, password);
    }

    /**
     * Whether the session key held must be fetched anew before a logon with it is sent. No key
     * is ever held (see start), so none is out of date.
     */
    public static boolean isUpToDate() {
        return false;
    }

    /**
     * Gives up the session key held for the terminal when its connection is refused or dropped.
     * No key is held (see start), so there is nothing to give up.
     */
    public static void release(InetAddress terminal) {
    }

    /**
     * Ends the terminal's key session after a log-off. No key session is opened (see start), so
     * there is nothing to end.
     */
    public static void cleanup(InetAddress terminal) {
    }

    /** Closes the connection of the transfer in progress, if any. */
    public final void release() {
        URLConnection open = this.connection;
        this.connection = null;
        OPEN.remove(this);
        if (open instanceof HttpURLConnection) {
            ((HttpURLConnection) open).disconnect();
        }
    }

    /** Drops every transfer in progress (their readers fail with an IOException). */
    public static void cancel() {
        Object[] downloaders;
        synchronized (OPEN) {
            downloaders = new ArrayList(OPEN).toArray();
        }
        for (int i = 0; i < downloaders.length; i++) {
            ((VersionDownloader) downloaders[i]).release();
        }
    }

    /** Runs the task on the event thread (progress reaches the GUI there). */
    public static void schedule(Runnable task) {
        SwingUtilities.invokeLater(task);
    }

    /** Passes the percentage done on to the downloader's progress listener. */
    static void applyIndex(VersionDownloader downloader, int percent) {
        if (downloader.listener != null) {
            downloader.listener.onProgress(percent);
        }
    }

    public final void setProgressListener(ProgressListener progressListener) {
        this.listener = progressListener;
    }

    public final void setHandler(ProgressListener handler) {
        this.listener = handler;
    }

    /** Whether the file has been read. */
    public final boolean isFetched() {
        return this.fetched;
    }

    /** The text of the file, read once and then kept. */
    public final String download() throws IOException {
        if (!this.fetched) {
            URLConnection connection = open();
            InputStream in = inputOf(connection);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                copy(in, out, -1);
                this.text = new String(out.toByteArray(), "UTF-8");
                this.fetched = true;
            } finally {
                in.close();
                release();
            }
        }
        return this.text;
    }

    /** The connection's input; the connection is released when it cannot be opened. */
    private InputStream inputOf(URLConnection connection) throws IOException {
        try {
            return connection.getInputStream();
        } catch (IOException e) {
            release();
            throw e;
        }
    }

    /** The text of the file, or null if it cannot be read. */
    public final String fetchText() {
        try {
            return download();
        } catch (IOException e) {
            return null;
        }
    }

    /** Writes the file to the path, telling the listener how far it is. */
    public final void downloadTo(String path) throws IOException {
        URLConnection connection = open();
        int length = connection.getContentLength();
        InputStream in = inputOf(connection);
        try {
            OutputStream out = new FileOutputStream(path);
            try {
                copy(in, out, length);
            } finally {
                out.close();
            }
        } finally {
            in.close();
            release();
        }
        if (this.listener != null) {
            this.listener.onComplete();
        }
    }

    /** Sends the fields as a multipart form and gives back the reply. */
    public final byte[] post(Map fields) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) open();
        String boundary = "----" + Long.toHexString(System.currentTimeMillis());
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        InputStream in;
        try {
            OutputStream out = connection.getOutputStream();
            try {
                for (Iterator iter = fields.entrySet().iterator(); iter.hasNext(); ) {
                    Map.Entry field = (Map.Entry) iter.next();
                    out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field.getKey()
                            + "\"\r\n\r\n").getBytes("UTF-8"));
                    out.write((byte[]) field.getValue());
                    out.write("\r\n".getBytes("UTF-8"));
                }
                out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
            } finally {
                out.close();
            }
            in = connection.getInputStream();
        } catch (IOException e) {
            release();
            throw e;
        }
        try {
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            copy(in, reply, -1);
            return reply.toByteArray();
        } finally {
            in.close();
            release();
        }
    }

    /**
     * Sends a saved configuration to be restored, with the password of a protected file (or null),
     * and gives back the terminal's reply.
     */
    public final String parse(byte[] password, InputStream config) throws IOException {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        copy(config, data, -1);
        Map fields = new java.util.LinkedHashMap();
        if (password != null) {
            fields.put("password", password);
        }
        fields.put("config", data.toByteArray());
        byte[] reply = post(fields);
        if (this.listener != null) {
            this.listener.onComplete();
        }
        return new String(reply, "UTF-8");
    }

    private URLConnection open() throws IOException {
        if (this.url == null) {
            throw new IOException("No file to read: no URL is known for this download");
        }
        URLConnection connection = this.url.openConnection();
        if (connection instanceof HttpsURLConnection) {
            try {
                new SoftwareUpgradeClient().secure((HttpsURLConnection) connection);
            } catch (GeneralSecurityException e) {
                throw new IOException("Cannot set up the secure connection: " + e.getMessage());
            }
        }
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
        String userPassword = this.credentials == null ? null : this.credentials.getText();
        if (userPassword != null) {
            connection.setRequestProperty("Authorization",
                    "Basic " + java.util.Base64.getEncoder().encodeToString(userPassword.getBytes("UTF-8")));
        }
        this.connection = connection;
        OPEN.add(this);
        return connection;
    }

    /** Copies the stream; with a known length the listener hears the percentage done. */
    private void copy(InputStream in, OutputStream out, int length) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        long done = 0;
        int lastPercent = -1;
        int count;
        while ((count = in.read(buffer)) >= 0) {
            out.write(buffer, 0, count);
            done += count;
            if (length > 0 && this.listener != null) {
                int percent = (int) (done * 100 / length);
                if (percent != lastPercent) {
                    lastPercent = percent;
                    this.listener.onProgress(percent);
                }
            }
        }
    }
}
