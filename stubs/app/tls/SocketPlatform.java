// Stand-in for OkHttp's Platform (TLS extension part) under the name the code calls.
package app.tls;

import net.TlsProtocol;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.net.ssl.SSLSocket;

/**
 * Sets TLS extensions such as ALPN on a socket and reads the protocol chosen.
 */
public abstract class SocketPlatform {
    public abstract void configureTls(SSLSocket sslSocket, String hostName, List<TlsProtocol> protocols);

    @Nullable
    public abstract String getSelectedProtocol(SSLSocket socket);

    /**
     * The ALPN names of the protocols. HTTP/1.0 has no ALPN name and is left out.
     */
    public static List<String> alpnProtocolNames(List<TlsProtocol> protocols) {
        List<String> names = new ArrayList<>(protocols.size());
        for (TlsProtocol protocol : protocols) {
            if (protocol != TlsProtocol.HTTP_1_0) {
                names.add(protocol.toString());
            }
        }
        return names;
    }
}
