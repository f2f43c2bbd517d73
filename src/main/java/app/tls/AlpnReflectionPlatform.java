package app.tls;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import javax.annotation.Nullable;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;
import okhttp3.internal.platform.Platform;

/**
 * Cấu hình ALPN thông qua các phương thức của SSLParameters và SSLSocket được gọi bằng reflection.
 */
public final class AlpnReflectionPlatform extends Platform {
    /**
     * These are reflected methods, so their presence is checked by whoever builds this object.
     */
    public final Method setProtocolsMethod;
    public final Method getProtocolMethod;

    public AlpnReflectionPlatform(Method setProtocolsMethod, Method getProtocolMethod) {
        this.setProtocolsMethod = setProtocolsMethod;
        this.getProtocolMethod = getProtocolMethod;
    }

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket, @Nullable String hostName, List<Protocol> protocols) {
        // getSSLParameters returns a copy, so the changes only take effect once set back on the
        // socket.
        try {
            SSLParameters parameters = sslSocket.getSSLParameters();
            List<String> names = alpnProtocolNames(protocols);

            // The array is wrapped in Object[] so invoke passes it as one String[] argument
            // instead of spreading it as varargs.
            setProtocolsMethod.invoke(parameters, new Object[] {names.toArray(new String[names.size()])});

            sslSocket.setSSLParameters(parameters);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Reflection failures are rethrown as an AssertionError rather than ignored.
            throw new AssertionError("unable to set ssl parameters", e);
        }
    }

    @Nullable
    @Override
    public String getSelectedProtocol(SSLSocket socket) {
        try {
            String protocol = (String) getProtocolMethod.invoke(socket);

            // Chuỗi rỗng được coi như chưa chọn giao thức nào.
            if (protocol == null || protocol.equals("")) return null;

            return protocol;
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new AssertionError("unable to get selected protocols", e);
        }
    }
}
