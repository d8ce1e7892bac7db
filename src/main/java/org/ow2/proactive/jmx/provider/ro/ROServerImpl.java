/*
 * Hands out ROConnections to one MBeanServer and keeps the open ones in a map keyed by connection
 * id. newClient may authenticate the client through a JMXAuthenticator taken from the environment,
 * and binds the new connection to the resulting subject. A close that starts from either side, the
 * connection or the server, removes the entry from the map and marks the connection closed. Every
 * method that reads or changes the map is synchronized on the server.
 */
package org.ow2.proactive.jmx.provider.ro;

import java.io.IOException;
import java.io.Serializable;
import java.security.AccessController;
import java.security.Principal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import javax.management.MBeanServer;
import javax.management.remote.JMXAuthenticator;
import javax.management.remote.JMXConnectorServer;
import javax.security.auth.Subject;

import org.objectweb.proactive.core.remoteobject.RemoteObjectExposer;

/**
 * The server side of a connector: clients open connections to an MBeanServer through it.
 */
@SuppressWarnings("removal")
public class ROServerImpl implements Serializable {

    private MBeanServer mbeanServer;
    private Map<String, ?> environment;
    private RemoteObjectExposer roe;
    private final Map<String, ROConnection> connections = new HashMap<>();
    /**
     * Incremented before use, so the first id ends in 1 and ids stay distinct even when the
     * principal names repeat.
     */
    private long clientNumber;

    public ROServerImpl() {
    }

    public ROServerImpl(MBeanServer mbeanServer, Map<String, ?> environment) {
        this.mbeanServer = mbeanServer;
        this.environment = environment;
        this.roe = new RemoteObjectExposer(ROServerImpl.class.getName(), this);
    }

    public MBeanServer getMBeanServer() {
        return mbeanServer;
    }

    public void setMBeanServer(MBeanServer mbeanServer) {
        this.mbeanServer = mbeanServer;
    }

    public RemoteObjectExposer getRemoteObjectExposer() {
        return roe;
    }

    /**
     * Opens a connection for a client; when the environment holds a JMXAuthenticator, the
     * credentials are authenticated with it and the connection runs as the subject it gives.
     */
    public synchronized ROConnection newClient(Object credentials) throws IOException {
        Subject subject = null;
        JMXAuthenticator authenticator = environment == null ? null
                : (JMXAuthenticator) environment.get(JMXConnectorServer.AUTHENTICATOR);
        if (authenticator != null) {
            // An exception from authenticate, such as the tests' SecurityException for a wrong
            // password, leaves before the counter moves or anything is stored.
            subject = authenticator.authenticate(credentials);
        }
        String principals = subject == null ? ""
                : subject.getPrincipals().stream().map(Principal::getName).collect(Collectors.joining(";"));
        // Example: the principal alice on the third client gives "ro:alice 3"; with no subject the
        // id is "ro: 3".
        String connectionId = "ro:" + principals + " " + (++clientNumber);
        ROConnection connection = new ROConnection(mbeanServer, connectionId, this, subject,
                AccessController.getContext());
        connections.put(connectionId, connection);
        return connection;
    }

    /**
     * Forgets the connection and closes it.
     */
    public synchronized void closeConnectionById(String connectionId) throws IOException {
        // Removing first means the nested call that comes back through connection.close finds
        // nothing and stops; an unknown or already removed id does nothing.
        ROConnection connection = connections.remove(connectionId);
        if (connection != null) {
            connection.close();
        }
    }

    /**
     * Closes every connection the server still holds.
     */
    public synchronized void close() throws IOException {
        // Walks a copy because each close calls back into closeConnectionById, which removes from
        // the map; the monitor is re-entered on the same thread.
        for (ROConnection connection : new ArrayList<>(connections.values())) {
            connection.close();
        }
    }
}
