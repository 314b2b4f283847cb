// Stand-in for the ics-openvpn core (de.blinkt.openvpn.core), the device's VPN, which no registry serves and
// a JVM cannot run: it connects and disconnects at once, reports its state to listeners and counts traffic
// from the time connected (64 KiB/s in, 16 KiB/s out), so the figures are the same on every run.
package de.blinkt.openvpn.core;

import android.content.Context;
import android.os.SystemClock;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class VpnClient {

    public enum State { DISCONNECTED, CONNECTED }

    public interface StateListener {
        void onStateChanged(State state);
    }

    private static final long BYTES_IN_PER_SECOND = 64 * 1024;
    private static final long BYTES_OUT_PER_SECOND = 16 * 1024;

    private static final List<StateListener> listeners = new CopyOnWriteArrayList<>();
    private static volatile State state = State.DISCONNECTED;
    private static volatile long connectedAt;
    private static volatile String server = "";
    private static volatile List<String> allowed = List.of();
    private static volatile List<String> disallowed = List.of();

    private VpnClient() {
    }

    /** Tunnels the allowed packages (comma separated; all when empty) except the disallowed ones through server. */
    public static void connect(Context context, String server, String allowedPackages, String disallowedPackages) {
        if (state == State.CONNECTED) {
            return;
        }
        VpnClient.server = server;
        allowed = split(allowedPackages);
        disallowed = split(disallowedPackages);
        connectedAt = SystemClock.elapsedRealtime();
        setState(State.CONNECTED);
    }

    public static void disconnect() {
        if (state == State.DISCONNECTED) {
            return;
        }
        setState(State.DISCONNECTED);
    }

    public static boolean isConnected() {
        return state == State.CONNECTED;
    }

    /** How long the current connection has been up; 0 when disconnected. */
    public static long getConnectedMillis() {
        return isConnected() ? SystemClock.elapsedRealtime() - connectedAt : 0;
    }

    public static long getBytesIn() {
        return getConnectedMillis() * BYTES_IN_PER_SECOND / 1000;
    }

    public static long getBytesOut() {
        return getConnectedMillis() * BYTES_OUT_PER_SECOND / 1000;
    }

    /** The server configuration of the current or last connection. */
    public static String getServer() {
        return server;
    }

    /** Whether the current connection carries the traffic of the app [packageName]. */
    public static boolean isTunnelled(String packageName) {
        return isConnected() && (allowed.isEmpty() || allowed.contains(packageName)) && !disallowed.contains(packageName);
    }

    private static List<String> split(String packages) {
        return packages == null || packages.isEmpty() ? List.of() : Arrays.asList(packages.split(","));
    }

    public static void addStateListener(StateListener listener) {
        listeners.add(listener);
    }

    public static void removeStateListener(StateListener listener) {
        listeners.remove(listener);
    }

    private static void setState(State newState) {
        state = newState;
        for (StateListener listener : listeners) {
            listener.onStateChanged(newState);
        }
    }
}
