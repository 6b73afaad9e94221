package portal.publishers;

/**
 * Plain stand-in for the fetch of the terminal's password-reset verification code, part of the
 * terminal's sign-in service. The exchange (its URL and reply) is given nowhere in the client, so
 * nothing is fetched: the publisher's value stays unset and the code cannot be saved.
 */
final class UrlFetchThread extends Thread {
    UrlFetchThread(ChannelPublisher owner) {
        super("verification code of " + owner.source);
    }

    public final void run() {
    }
}
