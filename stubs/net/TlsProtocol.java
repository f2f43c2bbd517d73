// Stand-in for OkHttp's Protocol under the name the code calls; the names come from okhttp3.Protocol.
package net;

import okhttp3.Protocol;

/**
 * HTTP protocols by their ALPN names.
 */
public enum TlsProtocol {
    HTTP_1_0(Protocol.HTTP_1_0),
    HTTP_1_1(Protocol.HTTP_1_1),
    HTTP_2(Protocol.HTTP_2);

    private final Protocol protocol;

    TlsProtocol(Protocol protocol) {
        this.protocol = protocol;
    }

    /** The ALPN name, such as "http/1.1" or "h2". */
    @Override
    public String toString() {
        return protocol.toString();
    }
}
