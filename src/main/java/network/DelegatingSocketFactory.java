/*
 * A SocketFactory decorator. Each of the five createSocket overloads forwards its arguments
 * unchanged to the wrapped factory and passes the result through configureSocket before returning
 * it. Subclasses override configureSocket alone to adjust every socket, whichever overload the
 * caller used.
 */
package network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.SocketFactory;

/**
 * A SocketFactory that hands every call to the factory it wraps.
 */
public class DelegatingSocketFactory extends SocketFactory {
    /**
     * The wrapped factory, where all socket creation actually happens.
     */
    private final SocketFactory delegate;

    public DelegatingSocketFactory(SocketFactory delegate) {
        this.delegate = delegate;
    }

    /** Hook for subclasses: every socket made passes here before it is returned. */
    protected Socket configureSocket(Socket socket) throws IOException {
        return socket;
    }

    @Override
    public Socket createSocket() throws IOException {
        // The unconnected overload is covered too, so callers that connect later still get
        // configured sockets.
        return configureSocket(delegate.createSocket());
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return configureSocket(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return configureSocket(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return configureSocket(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return configureSocket(delegate.createSocket(address, port, localAddress, localPort));
    }
}
