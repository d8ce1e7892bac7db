/*
 * Adapts one MBeanServer to the MBeanServerConnection interface for a single client opened by
 * ROServerImpl.newClient. Each interface method wraps the matching MBeanServer call in a lambda
 * and hands it to doAs. doAs refuses the call once the connection is closed, runs it under
 * Subject.doAsPrivileged with the stored subject and context, and rethrows any checked exception
 * from the MBeanServer as itself. Closing goes through the owning server, which drops the
 * connection from its map and then calls close on it again; the closed flag turns that second call
 * into a no-op.
 */
package org.ow2.proactive.jmx.provider.ro;

import java.io.IOException;
import java.security.AccessControlContext;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.Set;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.InstanceAlreadyExistsException;
import javax.management.InstanceNotFoundException;
import javax.management.IntrospectionException;
import javax.management.InvalidAttributeValueException;
import javax.management.ListenerNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.MBeanServerConnection;
import javax.management.NotCompliantMBeanException;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectInstance;
import javax.management.ObjectName;
import javax.management.QueryExp;
import javax.management.ReflectionException;
import javax.security.auth.Subject;

/**
 * A client's connection to the MBeanServer of an ROServerImpl. Every call runs on the MBeanServer
 * as the connection's subject; a closed connection refuses calls with an IOException.
 */
@SuppressWarnings("removal")
public class ROConnection implements MBeanServerConnection {

    /**
     * Every forwarded call lands on this MBeanServer, the same instance the opening ROServerImpl
     * holds.
     */
    private MBeanServer mbs;
    /**
     * Key under which the owning server stores this connection, built as "ro:" plus the joined
     * principal names, a space and a counter; close passes it back to the server.
     */
    private String connectionId;
    /**
     * Owner told about a close, so that its map of open connections drops this entry.
     */
    private ROServerImpl server;
    /**
     * Identity the calls run as, or null when the server's environment has no authenticator; an
     * MBean reading the current access control context sees it, as Counter.getCaller in the tests
     * does.
     */
    private Subject subject;
    /**
     * Context captured by newClient when the connection opened; doAsPrivileged uses it in place of
     * the calling thread's context.
     */
    private AccessControlContext context;
    /**
     * Volatile so a close on one thread is seen by doAs on any other without a lock; nothing sets
     * it back to false.
     */
    private volatile boolean closed;

    public ROConnection() {
    }

    public ROConnection(MBeanServer mbs, String connectionId, ROServerImpl server, Subject subject,
            AccessControlContext context) {
        this.mbs = mbs;
        this.connectionId = connectionId;
        this.server = server;
        this.subject = subject;
        this.context = context;
    }

    public String getConnectionId() {
        return connectionId;
    }

    /**
     * Closes the connection through its server.
     */
    public void close() throws IOException {
        if (!closed) {
            // Set before the server is told, because closeConnectionById calls close on this same
            // connection again; that nested call finds the flag true and returns, which ends the
            // round trip.
            closed = true;
            server.closeConnectionById(connectionId);
        }
    }

    /**
     * Runs the action as the connection's subject; the MBeanServer's exceptions leave unchanged.
     */
    private <T> T doAs(PrivilegedExceptionAction<T> action) throws IOException {
        // Checked on every forwarded call, so after close each MBeanServerConnection method fails
        // with IOException before the MBeanServer is reached.
        if (closed) {
            throw new IOException("The connection " + connectionId + " is closed");
        }
        try {
            // Runtime exceptions from the action pass through doAsPrivileged unwrapped; only
            // checked ones arrive wrapped in PrivilegedActionException.
            return Subject.doAsPrivileged(subject, action, context);
        } catch (PrivilegedActionException e) {
            // Throws the unwrapped checked exception as itself, e.g. InstanceNotFoundException
            // from getAttribute on an unknown name, which the public methods' throws clauses
            // already declare; the leading throw lets the compiler treat this branch as ending.
            throw ROConnection.<RuntimeException>rethrow(e.getException());
        }
    }

    /**
     * The cast to T is unchecked under erasure, so any Throwable leaves without wrapping, and with
     * T inferred as RuntimeException no throws clause is demanded; the return type exists only so
     * callers can write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public ObjectInstance createMBean(String className, ObjectName name) throws ReflectionException,
            InstanceAlreadyExistsException, MBeanRegistrationException, MBeanException,
            NotCompliantMBeanException, IOException {
        // Each public method below has this shape: the MBeanServer call of the same name and
        // arguments, run through doAs.
        return doAs(() -> mbs.createMBean(className, name));
    }

    public ObjectInstance createMBean(String className, ObjectName name, ObjectName loaderName)
            throws ReflectionException, InstanceAlreadyExistsException, MBeanRegistrationException,
            MBeanException, NotCompliantMBeanException, InstanceNotFoundException, IOException {
        return doAs(() -> mbs.createMBean(className, name, loaderName));
    }

    public ObjectInstance createMBean(String className, ObjectName name, Object[] params, String[] signature)
            throws ReflectionException, InstanceAlreadyExistsException, MBeanRegistrationException,
            MBeanException, NotCompliantMBeanException, IOException {
        return doAs(() -> mbs.createMBean(className, name, params, signature));
    }

    public ObjectInstance createMBean(String className, ObjectName name, ObjectName loaderName,
            Object[] params, String[] signature) throws ReflectionException, InstanceAlreadyExistsException,
            MBeanRegistrationException, MBeanException, NotCompliantMBeanException,
            InstanceNotFoundException, IOException {
        return doAs(() -> mbs.createMBean(className, name, loaderName, params, signature));
    }

    public void unregisterMBean(ObjectName name)
            throws InstanceNotFoundException, MBeanRegistrationException, IOException {
        // doAs needs a value back, so void MBeanServer calls return null from the action and the
        // result is dropped.
        doAs(() -> {
            mbs.unregisterMBean(name);
            return null;
        });
    }

    public ObjectInstance getObjectInstance(ObjectName name) throws InstanceNotFoundException, IOException {
        return doAs(() -> mbs.getObjectInstance(name));
    }

    public Set<ObjectInstance> queryMBeans(ObjectName name, QueryExp query) throws IOException {
        return doAs(() -> mbs.queryMBeans(name, query));
    }

    public Set<ObjectName> queryNames(ObjectName name, QueryExp query) throws IOException {
        return doAs(() -> mbs.queryNames(name, query));
    }

    public boolean isRegistered(ObjectName name) throws IOException {
        return doAs(() -> mbs.isRegistered(name));
    }

    public Integer getMBeanCount() throws IOException {
        return doAs(() -> mbs.getMBeanCount());
    }

    public Object getAttribute(ObjectName name, String attribute) throws MBeanException,
            AttributeNotFoundException, InstanceNotFoundException, ReflectionException, IOException {
        return doAs(() -> mbs.getAttribute(name, attribute));
    }

    public AttributeList getAttributes(ObjectName name, String[] attributes)
            throws InstanceNotFoundException, ReflectionException, IOException {
        return doAs(() -> mbs.getAttributes(name, attributes));
    }

    public void setAttribute(ObjectName name, Attribute attribute) throws InstanceNotFoundException,
            AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException,
            IOException {
        doAs(() -> {
            mbs.setAttribute(name, attribute);
            return null;
        });
    }

    public AttributeList setAttributes(ObjectName name, AttributeList attributes)
            throws InstanceNotFoundException, ReflectionException, IOException {
        return doAs(() -> mbs.setAttributes(name, attributes));
    }

    public Object invoke(ObjectName name, String operationName, Object[] params, String[] signature)
            throws InstanceNotFoundException, MBeanException, ReflectionException, IOException {
        return doAs(() -> mbs.invoke(name, operationName, params, signature));
    }

    public String getDefaultDomain() throws IOException {
        return doAs(() -> mbs.getDefaultDomain());
    }

    public String[] getDomains() throws IOException {
        return doAs(() -> mbs.getDomains());
    }

    /**
     * The listener object goes straight to the MBeanServer, so notifications reach it directly,
     * without passing through doAs or the closed check.
     */
    public void addNotificationListener(ObjectName name, NotificationListener listener,
            NotificationFilter filter, Object handback) throws InstanceNotFoundException, IOException {
        doAs(() -> {
            mbs.addNotificationListener(name, listener, filter, handback);
            return null;
        });
    }

    /**
     * Overload naming a registered MBean as the listener instead of passing a listener object.
     */
    public void addNotificationListener(ObjectName name, ObjectName listener, NotificationFilter filter,
            Object handback) throws InstanceNotFoundException, IOException {
        doAs(() -> {
            mbs.addNotificationListener(name, listener, filter, handback);
            return null;
        });
    }

    public void removeNotificationListener(ObjectName name, ObjectName listener)
            throws InstanceNotFoundException, ListenerNotFoundException, IOException {
        doAs(() -> {
            mbs.removeNotificationListener(name, listener);
            return null;
        });
    }

    /**
     * Removes only the registration that matches the filter and handback as well as the listener.
     */
    public void removeNotificationListener(ObjectName name, ObjectName listener, NotificationFilter filter,
            Object handback) throws InstanceNotFoundException, ListenerNotFoundException, IOException {
        doAs(() -> {
            mbs.removeNotificationListener(name, listener, filter, handback);
            return null;
        });
    }

    public void removeNotificationListener(ObjectName name, NotificationListener listener)
            throws InstanceNotFoundException, ListenerNotFoundException, IOException {
        doAs(() -> {
            mbs.removeNotificationListener(name, listener);
            return null;
        });
    }

    public void removeNotificationListener(ObjectName name, NotificationListener listener,
            NotificationFilter filter, Object handback)
            throws InstanceNotFoundException, ListenerNotFoundException, IOException {
        doAs(() -> {
            mbs.removeNotificationListener(name, listener, filter, handback);
            return null;
        });
    }

    public MBeanInfo getMBeanInfo(ObjectName name)
            throws InstanceNotFoundException, IntrospectionException, ReflectionException, IOException {
        return doAs(() -> mbs.getMBeanInfo(name));
    }

    public boolean isInstanceOf(ObjectName name, String className) throws InstanceNotFoundException, IOException {
        return doAs(() -> mbs.isInstanceOf(name, className));
    }
}
