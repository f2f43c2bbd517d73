/*
 * Tests AlpnReflectionPlatform, built from SSLParameters.setApplicationProtocols and an SSLSocket
 * getter chosen per test. A real unconnected JDK socket shows the protocol names being applied and
 * nothing selected yet. A hand-made socket shows that an empty negotiated name reads as null and
 * that a non-empty one passes through. Using startHandshake as the getter shows a reflective
 * failure resurfacing as an AssertionError.
 */
package app.tls;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.security.Provider;
import java.security.Security;
import java.util.Arrays;

import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

import org.junit.Test;

import okhttp3.Protocol;

public class AlpnReflectionPlatformTest {
    /**
     * Naming startHandshake here makes the reflective call throw on an unconnected socket, which
     * drives the failure test.
     */
    private static AlpnReflectionPlatform platform(String getter) throws Exception {
        return new AlpnReflectionPlatform(
                SSLParameters.class.getMethod("setApplicationProtocols", String[].class),
                SSLSocket.class.getMethod(getter));
    }

    /**
     * A real JDK socket (not connected). Robolectric tests in this JVM put Conscrypt first, which
     * the JDK's TLS classes cannot start with, so it steps aside while the socket is made.
     */
    private static SSLSocket newSocket() throws Exception {
        // getProviders()[0] is the highest-priority provider. It is reinserted at position 1 in
        // the finally block, so the global provider list is restored even if socket creation
        // throws.
        Provider first = Security.getProviders()[0];
        boolean foreign = !first.getName().equals("SUN");
        if (foreign) {
            Security.removeProvider(first.getName());
        }
        try {
            // The provider is named explicitly so the context comes from the JDK's own TLS
            // implementation.
            SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
            context.init(null, null, null);
            return (SSLSocket) context.getSocketFactory().createSocket();
        } finally {
            if (foreign) {
                Security.insertProviderAt(first, 1);
            }
        }
    }

    /** The ALPN names reach a real socket; nothing is selected before a handshake. */
    @Test
    public void setsAlpnNamesOnRealSocket() throws Exception {
        SSLSocket socket = newSocket();
        AlpnReflectionPlatform platform = platform("getApplicationProtocol");
        // HTTP_1_0 does not appear in the expected names, and the rest keep their order: h2 before
        // http/1.1.
        platform.configureTlsExtensions(socket, "localhost",
                Arrays.asList(Protocol.HTTP_1_0, Protocol.HTTP_2, Protocol.HTTP_1_1));
        assertArrayEquals(new String[] {"h2", "http/1.1"},
                socket.getSSLParameters().getApplicationProtocols());
        // No handshake has run, so the platform reports no selected protocol.
        assertNull(platform.getSelectedProtocol(socket));
        socket.close();
    }

    @Test
    public void emptyProtocolIsNoneAndFailuresAreWrapped() throws Exception {
        // The same socket type gives different results per getter: the empty text becomes null,
        // while "h2" is returned as is.
        assertNull(platform("getApplicationProtocol").getSelectedProtocol(new EmptyAlpnSocket()));
        assertEquals("h2", platform("getHandshakeApplicationProtocol").getSelectedProtocol(new EmptyAlpnSocket()));
        try {
            // startHandshake throws on a socket with no connection, and the reflective call wraps
            // that in an InvocationTargetException, which the platform carries as the cause.
            platform("startHandshake").getSelectedProtocol(
                    newSocket());
            fail();
        } catch (AssertionError e) {
            assertEquals("unable to get selected protocols", e.getMessage());
            assertTrue(e.getCause() instanceof java.lang.reflect.InvocationTargetException);
        }
    }

    /** A socket whose negotiated protocol is the empty text (no ALPN agreed). */
    private static class EmptyAlpnSocket extends SSLSocket {
        /**
         * Only the two protocol getters and startHandshake matter to these tests; the other
         * overrides exist because SSLSocket is abstract.
         */
        @Override public String getApplicationProtocol() { return ""; }
        @Override public String getHandshakeApplicationProtocol() { return "h2"; }
        @Override public void startHandshake() { }
        @Override public String[] getSupportedCipherSuites() { return null; }
        @Override public String[] getEnabledCipherSuites() { return null; }
        @Override public void setEnabledCipherSuites(String[] suites) { }
        @Override public String[] getSupportedProtocols() { return null; }
        @Override public String[] getEnabledProtocols() { return null; }
        @Override public void setEnabledProtocols(String[] protocols) { }
        @Override public SSLSession getSession() { return null; }
        @Override public void addHandshakeCompletedListener(HandshakeCompletedListener l) { }
        @Override public void removeHandshakeCompletedListener(HandshakeCompletedListener l) { }
        @Override public void setUseClientMode(boolean mode) { }
        @Override public boolean getUseClientMode() { return false; }
        @Override public void setNeedClientAuth(boolean need) { }
        @Override public boolean getNeedClientAuth() { return false; }
        @Override public void setWantClientAuth(boolean want) { }
        @Override public boolean getWantClientAuth() { return false; }
        @Override public void setEnableSessionCreation(boolean flag) { }
        @Override public boolean getEnableSessionCreation() { return false; }
    }
}
