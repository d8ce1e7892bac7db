/*
 * Exercises ROConnection and ROServerImpl through stubs from Example.stub, whose proxy runs each
 * call on the real object, against a private MBeanServer. Before each test a server is built whose
 * authenticator accepts any user with the password "secret" and returns a subject naming that
 * user. connect opens a stubbed connection for a user. The tests cover forwarding of MBean calls
 * with the subject in force, exceptions reaching the caller unchanged, and refusal of calls after
 * each of the three ways of closing.
 */
package org.ow2.proactive.jmx.provider.ro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.security.AccessController;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.management.Attribute;
import javax.management.InstanceNotFoundException;
import javax.management.MBeanServer;
import javax.management.MBeanServerDelegate;
import javax.management.MBeanServerFactory;
import javax.management.MBeanServerNotification;
import javax.management.Notification;
import javax.management.NotificationListener;
import javax.management.ObjectName;
import javax.management.remote.JMXAuthenticator;
import javax.management.remote.JMXConnectorServer;
import javax.management.remote.JMXPrincipal;
import javax.security.auth.Subject;

import org.junit.Before;
import org.junit.Test;

import example.Example;

public class ROConnectionStubTest {

    /**
     * Standard MBean interface: the MBeanServer derives the read-write attribute Count, the
     * read-only attribute Caller and the operation add from it.
     */
    public interface CounterMBean {
        int getCount();

        void setCount(int count);

        int add(int amount);

        String getCaller();
    }

    public static class Counter implements CounterMBean {
        private int count;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int add(int amount) {
            return count += amount;
        }

        /**
         * Reads the subject of the calling access control context, which is the connection's
         * subject because doAs ran the call under doAsPrivileged.
         */
        @SuppressWarnings("removal")
        public String getCaller() {
            return Subject.getSubject(AccessController.getContext()).getPrincipals().iterator().next().getName();
        }
    }

    /**
     * A new MBeanServer per test instance rather than the platform one, so no registration leaks
     * between tests.
     */
    private final MBeanServer mbs = MBeanServerFactory.newMBeanServer();
    private ROServerImpl server;

    @Before
    public void startServer() throws Exception {
        JMXAuthenticator authenticator = credentials -> {
            String[] pair = (String[]) credentials;
            // Credentials must be a String array of user and password; only the password is
            // checked.
            if (!"secret".equals(pair[1])) {
                throw new SecurityException("Bad credentials");
            }
            // Read-only subject with a single principal named after the user; that name appears in
            // the connection id.
            return new Subject(true, Set.of(new JMXPrincipal(pair[0])), Set.of(), Set.of());
        };
        server = Example.stub(new ROServerImpl(mbs, Map.of(JMXConnectorServer.AUTHENTICATOR, authenticator)));
    }

    private ROConnection connect(String user) throws Exception {
        // The server returns the real connection and the stub wraps it, while the server's map
        // holds the real one, so closing through either path reaches the same flag.
        return Example.stub(server.newClient(new String[] { user, "secret" }));
    }

    @Test
    public void callsThroughTheConnectionActOnTheMBeanServerAsTheSubject() throws Exception {
        ROConnection connection = connect("alice");
        assertTrue(connection.getConnectionId().contains("alice"));
        ObjectName name = new ObjectName("test:type=Counter");
        List<Notification> notifications = new ArrayList<>();
        NotificationListener listener = (notification, handback) -> notifications.add(notification);
        // Added before createMBean, so the registration notification is collected; removed before
        // unregisterMBean, so the unregistration one is not, which keeps the final count at 1.
        connection.addNotificationListener(MBeanServerDelegate.DELEGATE_NAME, listener, null, null);
        connection.createMBean(Counter.class.getName(), name);
        assertEquals(MBeanServerNotification.REGISTRATION_NOTIFICATION, notifications.get(0).getType());
        assertTrue(connection.isRegistered(name));
        assertEquals(Set.of(name), connection.queryNames(new ObjectName("test:*"), null));
        connection.setAttribute(name, new Attribute("Count", 40));
        // Count was set to 40, and add(2) gives 42, which is then read back as Count.
        assertEquals(42, connection.invoke(name, "add", new Object[] { 2 }, new String[] { "int" }));
        assertEquals(42, connection.getAttribute(name, "Count"));
        // The MBean sees alice as the subject of the call.
        assertEquals("alice", connection.getAttribute(name, "Caller"));
        assertEquals(Counter.class.getName(), connection.getMBeanInfo(name).getClassName());
        connection.removeNotificationListener(MBeanServerDelegate.DELEGATE_NAME, listener);
        connection.unregisterMBean(name);
        // Checked on the MBeanServer itself rather than through the connection.
        assertFalse(mbs.isRegistered(name));
        assertEquals(1, notifications.size());
    }

    @Test
    public void wrongCredentialsAndUnknownNamesThrowAtTheCaller() throws Exception {
        // The authenticator's SecurityException passes through the server stub's proxy unchanged.
        assertThrows(SecurityException.class, () -> server.newClient(new String[] { "alice", "wrong" }));
        ROConnection connection = connect("alice");
        // This checked exception crosses PrivilegedActionException in doAs and the proxy and still
        // arrives as itself.
        assertThrows(InstanceNotFoundException.class,
                () -> connection.getAttribute(new ObjectName("test:type=None"), "Count"));
    }

    @Test
    public void closedConnectionsRefuseCalls() throws Exception {
        ROConnection closed = connect("alice");
        ROConnection closedById = connect("alice");
        ROConnection closedWithServer = connect("bob");
        // The same user twice still yields distinct ids, thanks to the counter.
        assertNotEquals(closed.getConnectionId(), closedById.getConnectionId());
        // First way of closing: the connection's own close.
        closed.close();
        assertThrows(IOException.class, closed::getMBeanCount);
        // Second way: the server closes by id, and the connection's flag is set through the nested
        // close.
        server.closeConnectionById(closedById.getConnectionId());
        assertThrows(IOException.class, closedById::getDefaultDomain);
        // bob's connection still works after the other two were closed.
        assertEquals(mbs.getDomains().length, closedWithServer.getDomains().length);
        // Third way: server.close shuts every connection still in the map.
        server.close();
        assertThrows(IOException.class, closedWithServer::getDomains);
    }
}
