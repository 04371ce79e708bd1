package app.ads;

import android.content.Context;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.concurrent.Callable;

public final class ConnectivityChecker implements Callable {
    public static final ConnectivityChecker instance = new ConnectivityChecker();

    // Returns the resolved address, or null when the host cannot be resolved.
    @Override
    public final Object call() {
        InetAddress result = null;
        try {
            // This is a blocking DNS lookup. Android rejects network access on the main thread, so
            // call it from a background thread.
            result = InetAddress.getByName("google.com");
        } catch (
                UnknownHostException ignored) {
        }
        return result;
    }

}
