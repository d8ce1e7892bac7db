/*
 * Routes every public ROConnection operation listed here through a ProActive MOP Proxy, and also
 * hashCode, equals, clone and toString, instead of running the local body. A static initializer
 * resolves each overridden method to a reflective Method stored at a fixed slot of
 * overridenMethods. Each override puts that Method and its arguments into a MethodCall, hands it
 * to myProxy.reify, and casts the returned object back to its declared type. The
 * outsideOfConstructor flag sends calls made while the superclass constructor is still running to
 * the inherited implementation. setProxy must install a proxy before any call made after
 * construction, or forwarding fails.
 */
package pa.stub.org.ow2.proactive.jmx.provider.ro;

import java.security.AccessControlContext;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.ListenerNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.NotCompliantMBeanException;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.QueryExp;
import javax.management.ReflectionException;
import javax.security.auth.Subject;

import org.objectweb.proactive.core.mop.Proxy;
import org.ow2.proactive.jmx.provider.ro.ROServerImpl;

/**
 * Extends ROConnection so an instance can be used wherever a ROConnection is expected. Implements
 * StubObject so the MOP can read and replace its proxy through getProxy and setProxy.
 */
public class _StubROConnection extends org.ow2.proactive.jmx.provider.ro.ROConnection
        implements org.objectweb.proactive.core.mop.StubObject {

    /**
     * Java runs this initializer only after the superclass constructor returns. While
     * ROConnection's constructor runs, the field still holds its default false, so any overridden
     * method that constructor calls falls through to the super implementation. Afterwards the
     * field is true, and nothing shown resets it.
     */
    boolean outsideOfConstructor = true;
    /**
     * Receives every forwarded call. It stays null until setProxy runs, so a forwarded call made
     * before then throws NullPointerException.
     */
    Proxy myProxy;
    /**
     * Built once as an empty map in the static initializer and passed unchanged to every
     * MethodCall.getMethodCall.
     */
    static Map genericTypesMapping;
    /**
     * Slot i holds the Method resolved for one override, and the index hard-coded in each override
     * must match the slot filled for the same signature below. For example, slot 8 is the
     * two-ObjectName removeNotificationListener and slot 23 is the ObjectName/NotificationListener
     * one. Reordering either side silently sends calls to the wrong method.
     */
    static java.lang.reflect.Method[] overridenMethods;

    @Override
    public Proxy getProxy() {
        return myProxy;
    }

    @Override
    public void setProxy(Proxy p) {
        // Replaces the proxy used by all later calls. There is no null check, so passing null here
        // makes the next forwarded call fail.
        myProxy = p;
    }

    @Override
    public AttributeList setAttributes(javax.management.ObjectName arg0, AttributeList arg1)
            throws javax.management.InstanceNotFoundException, ReflectionException, java.io.IOException {
        // Both arguments go into the argument array in declaration order. The proxy's result is
        // cast to AttributeList, so a reply of any other type raises ClassCastException here.
        if (outsideOfConstructor) {

            return (AttributeList) myProxy
                    .reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[0],
                            new Object[] { arg0, arg1 }, genericTypesMapping));

        } else {
            // Reached only while the ROConnection constructor is still running.
            return super.setAttributes(arg0, arg1);
        }
    }

    @Override
    public Integer getMBeanCount() throws java.io.IOException {
        // The method takes no arguments, so an empty array is passed; slot 1 holds getMBeanCount.
        if (outsideOfConstructor) {

            return (Integer) myProxy
                    .reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[1],
                            new Object[] {}, genericTypesMapping));

        } else {
            return super.getMBeanCount();
        }
    }

    /**
     * This overload takes the listener as an ObjectName plus a filter and handback object, and
     * maps to slot 2. The NotificationListener variant with the same arity maps to slot 30
     * instead.
     */
    @Override
    public void removeNotificationListener(javax.management.ObjectName arg0, javax.management.ObjectName arg1,
            NotificationFilter arg2, Object arg3)
            throws javax.management.InstanceNotFoundException,
                ListenerNotFoundException, java.io.IOException {
        if (outsideOfConstructor) {

            // For a void method the value reify returns is discarded, but any exception it raises
            // still propagates to the caller.
            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[2],
                    new Object[] { arg0, arg1, arg2, arg3 }, genericTypesMapping));

        } else {
            super.removeNotificationListener(arg0, arg1, arg2, arg3);
        }
    }

    @Override
    public int hashCode() {
        // Slot 3 is Object.hashCode, so even hashing is sent through the proxy. The Integer reply
        // is unboxed to int, so a null reply throws NullPointerException.
        if (outsideOfConstructor) {

            return (Integer) myProxy
                    .reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[3],
                            new Object[] {}, genericTypesMapping));

        } else {
            return super.hashCode();
        }
    }

    @Override
    public AttributeList getAttributes(javax.management.ObjectName arg0, String[] arg1)
            throws javax.management.InstanceNotFoundException, ReflectionException, java.io.IOException {
        // The String[] of attribute names is stored as a single element of the argument array, not
        // spread out, which matches the String[] parameter resolved for slot 4.
        if (outsideOfConstructor) {

            return (AttributeList) myProxy
                    .reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[4],
                            new Object[] { arg0, arg1 }, genericTypesMapping));

        } else {
            return super.getAttributes(arg0, arg1);
        }
    }

    @Override
    public void close() throws java.io.IOException {
        // Closing is forwarded like any other call; the local super.close runs only during
        // construction.
        if (outsideOfConstructor) {

            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[5],
                    new Object[] {}, genericTypesMapping));

        } else {
            super.close();
        }
    }

    @Override
    public javax.management.ObjectInstance createMBean(java.lang.String arg0, javax.management.ObjectName arg1,
            javax.management.ObjectName arg2, java.lang.Object[] arg3, java.lang.String[] arg4)
            throws ReflectionException, javax.management.InstanceAlreadyExistsException,
                MBeanRegistrationException, MBeanException, NotCompliantMBeanException,
                javax.management.InstanceNotFoundException, java.io.IOException {
        // The five-argument createMBean, with a loader name, params and signature, maps to slot 6.
        // The four createMBean overloads use slots 6, 9, 17 and 21 and differ only in their
        // parameter lists.
        if (outsideOfConstructor) {

            return (javax.management.ObjectInstance) myProxy
                    .reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[6],
                            new Object[] { arg0, arg1, arg2, arg3, arg4 }, genericTypesMapping));

        } else {
            return super.createMBean(arg0, arg1, arg2, arg3, arg4);
        }
    }

    @Override
    public String getDefaultDomain() throws java.io.IOException {
        // Slot 7; the reply is cast to String.
        if (outsideOfConstructor) {

            return (String) myProxy
                    .reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[7],
                            new Object[] {}, genericTypesMapping));

        } else {
            return super.getDefaultDomain();
        }
    }

    @Override
    public void removeNotificationListener(javax.management.ObjectName arg0, javax.management.ObjectName arg1)
            throws javax.management.InstanceNotFoundException,
                ListenerNotFoundException, java.io.IOException {
        // The listener is given as an ObjectName with no filter or handback; this overload maps to
        // slot 8.
        if (outsideOfConstructor) {

            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[8],
                    new Object[] { arg0, arg1 }, genericTypesMapping));

        } else {
            super.removeNotificationListener(arg0, arg1);
        }
    }

    @Override
    public javax.management.ObjectInstance createMBean(java.lang.String arg0, javax.management.ObjectName arg1)
            throws ReflectionException, javax.management.InstanceAlreadyExistsException,
                MBeanRegistrationException, MBeanException, NotCompliantMBeanException, java.io.IOException {
        // Takes only a class name and an ObjectName; the lookup for slot 9 uses exactly String and
        // ObjectName.
        if (outsideOfConstructor) {

            return (javax.management.ObjectInstance) myProxy
                    .reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[9],
                            new Object[] { arg0, arg1 }, genericTypesMapping));

        } else {
            return super.createMBean(arg0, arg1);
        }
    }

    @Override
    public java.lang.Object invoke(javax.management.ObjectName arg0, String arg1, java.lang.Object[] arg2,
            java.lang.String[] arg3)
            throws javax.management.InstanceNotFoundException,
                MBeanException, ReflectionException, java.io.IOException {
        // The operation name, params and signature travel as separate elements. The Object[]
        // params array itself becomes one element, so a call with params {1, 2} produces the
        // argument array {name, op, {1, 2}, sig}.
        if (outsideOfConstructor) {

            return (java.lang.Object) myProxy
                    .reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[10],
                            new Object[] { arg0, arg1, arg2, arg3 }, genericTypesMapping));

        } else {
            return super.invoke(arg0, arg1, arg2, arg3);
        }
    }

    @Override
    public MBeanInfo getMBeanInfo(javax.management.ObjectName arg0)
            throws javax.management.InstanceNotFoundException,
                javax.management.IntrospectionException, ReflectionException, java.io.IOException {
        // Slot 11; the reply is cast to MBeanInfo.
        if (outsideOfConstructor) {

            return (MBeanInfo) myProxy
                    .reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[11],
                            new Object[] { arg0 }, genericTypesMapping));

        } else {
            return super.getMBeanInfo(arg0);
        }
    }

    @Override
    public void addNotificationListener(javax.management.ObjectName arg0, NotificationListener arg1,
            NotificationFilter arg2, Object arg3)
            throws javax.management.InstanceNotFoundException,
                java.io.IOException {
        // This variant takes a live NotificationListener object and maps to slot 12. The
        // ObjectName-listener variant maps to slot 14.
        if (outsideOfConstructor) {

            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[12],
                    new Object[] { arg0, arg1, arg2, arg3 }, genericTypesMapping));

        } else {
            super.addNotificationListener(arg0, arg1, arg2, arg3);
        }
    }

    @Override
    public boolean isRegistered(javax.management.ObjectName arg0) throws java.io.IOException {
        // The reply is cast to Boolean and unboxed to the primitive return type, so a null reply
        // throws NullPointerException.
        if (outsideOfConstructor) {

            return (Boolean) myProxy
                    .reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[13],
                            new Object[] { arg0 }, genericTypesMapping));

        } else {
            return super.isRegistered(arg0);
        }
    }

    @Override
    public void addNotificationListener(javax.management.ObjectName arg0, javax.management.ObjectName arg1,
            NotificationFilter arg2, Object arg3)
            throws javax.management.InstanceNotFoundException,
                java.io.IOException {
        // The listener is identified by ObjectName; slot 14.
        if (outsideOfConstructor) {

            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[14],
                    new Object[] { arg0, arg1, arg2, arg3 }, genericTypesMapping));

        } else {
            super.addNotificationListener(arg0, arg1, arg2, arg3);
        }
    }

    @Override
    public Set queryMBeans(javax.management.ObjectName arg0, QueryExp arg1) throws java.io.IOException {
        // The reply is cast to the raw Set type, so the types of its elements are not checked
        // here.
        if (outsideOfConstructor) {

            return (Set) myProxy
                    .reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[15],
                            new Object[] { arg0, arg1 }, genericTypesMapping));

        } else {
            return super.queryMBeans(arg0, arg1);
        }
    }

    @Override
    public javax.management.ObjectInstance getObjectInstance(javax.management.ObjectName arg0)
            throws javax.management.InstanceNotFoundException,
                java.io.IOException {
        // Slot 16; the reply is cast to ObjectInstance.
        if (outsideOfConstructor) {

            return (javax.management.ObjectInstance) myProxy
                    .reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[16],
                            new Object[] { arg0 }, genericTypesMapping));

        } else {
            return super.getObjectInstance(arg0);
        }
    }

    @Override
    public javax.management.ObjectInstance createMBean(java.lang.String arg0, javax.management.ObjectName arg1,
            javax.management.ObjectName arg2)
            throws ReflectionException, javax.management.InstanceAlreadyExistsException,
                MBeanRegistrationException, MBeanException, NotCompliantMBeanException,
                javax.management.InstanceNotFoundException, java.io.IOException {
        // The three-argument createMBean, with a loader ObjectName, maps to slot 17.
        if (outsideOfConstructor) {

            return (javax.management.ObjectInstance) myProxy
                    .reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[17],
                            new Object[] { arg0, arg1, arg2 }, genericTypesMapping));

        } else {
            return super.createMBean(arg0, arg1, arg2);
        }
    }

    @Override
    public java.lang.Object clone() throws CloneNotSupportedException {
        // Slot 18 is Object.clone. While forwarding is active, the proxy's reply is returned as
        // is.
        if (outsideOfConstructor) {

            return (java.lang.Object) myProxy
                    .reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[18],
                            new Object[] {}, genericTypesMapping));

        } else {
            return super.clone();
        }
    }

    @Override
    public void unregisterMBean(javax.management.ObjectName arg0)
            throws javax.management.InstanceNotFoundException,
                MBeanRegistrationException, java.io.IOException {
        // Slot 19. The call is void, so success shows only as the absence of an exception.
        if (outsideOfConstructor) {

            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[19],
                    new Object[] { arg0 }, genericTypesMapping));

        } else {
            super.unregisterMBean(arg0);
        }
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        // obj is forwarded as the sole argument, even when it is this stub, so the proxy's side
        // decides equality. The Boolean reply is unboxed, so a null reply throws
        // NullPointerException.
        if (outsideOfConstructor) {

            return (Boolean) myProxy
                    .reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[20],
                            new Object[] { obj }, genericTypesMapping));

        } else {
            return super.equals(obj);
        }
    }

    @Override
    public javax.management.ObjectInstance createMBean(java.lang.String arg0, javax.management.ObjectName arg1,
            java.lang.Object[] arg2, java.lang.String[] arg3)
            throws ReflectionException, javax.management.InstanceAlreadyExistsException,
                MBeanRegistrationException, MBeanException, NotCompliantMBeanException, java.io.IOException {
        // The four-argument createMBean, with params and signature but no loader, maps to slot 21.
        if (outsideOfConstructor) {

            return (javax.management.ObjectInstance) myProxy
                    .reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[21],
                            new Object[] { arg0, arg1, arg2, arg3 }, genericTypesMapping));

        } else {
            return super.createMBean(arg0, arg1, arg2, arg3);
        }
    }

    @Override
    public void setAttribute(javax.management.ObjectName arg0, Attribute arg1)
            throws javax.management.InstanceNotFoundException,
                javax.management.AttributeNotFoundException, javax.management.InvalidAttributeValueException,
                MBeanException, ReflectionException, java.io.IOException {
        // Slot 22; the ObjectName and Attribute go in that order.
        if (outsideOfConstructor) {

            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[22],
                    new Object[] { arg0, arg1 }, genericTypesMapping));

        } else {
            super.setAttribute(arg0, arg1);
        }
    }

    @Override
    public void removeNotificationListener(javax.management.ObjectName arg0, NotificationListener arg1)
            throws javax.management.InstanceNotFoundException,
                ListenerNotFoundException, java.io.IOException {
        // Removes a NotificationListener object with no filter or handback; slot 23.
        if (outsideOfConstructor) {

            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[23],
                    new Object[] { arg0, arg1 }, genericTypesMapping));

        } else {
            super.removeNotificationListener(arg0, arg1);
        }
    }

    @Override
    public String getConnectionId() {
        // Slot 24; the reply is cast to String.
        if (outsideOfConstructor) {

            return (String) myProxy
                    .reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[24],
                            new Object[] {}, genericTypesMapping));

        } else {
            return super.getConnectionId();
        }
    }

    @Override
    public String[] getDomains() throws java.io.IOException {
        // The reply is cast to String[], so the proxy must return an array of exactly that type.
        if (outsideOfConstructor) {

            return (String[]) myProxy
                    .reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[25],
                            new Object[] {}, genericTypesMapping));

        } else {
            return super.getDomains();
        }
    }

    @Override
    public boolean isInstanceOf(javax.management.ObjectName arg0, String arg1)
            throws javax.management.InstanceNotFoundException,
                java.io.IOException {
        // Slot 26; the Boolean reply is unboxed, so a null reply throws NullPointerException.
        if (outsideOfConstructor) {

            return (Boolean) myProxy
                    .reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[26],
                            new Object[] { arg0, arg1 }, genericTypesMapping));

        } else {
            return super.isInstanceOf(arg0, arg1);
        }
    }

    @Override
    public java.lang.Object getAttribute(javax.management.ObjectName arg0, String arg1)
            throws MBeanException, javax.management.AttributeNotFoundException,
                javax.management.InstanceNotFoundException, ReflectionException, java.io.IOException {
        // The attribute value comes back as a plain Object, so no type check happens here.
        if (outsideOfConstructor) {

            return (java.lang.Object) myProxy
                    .reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[27],
                            new Object[] { arg0, arg1 }, genericTypesMapping));

        } else {
            return super.getAttribute(arg0, arg1);
        }
    }

    @Override
    public String toString() {
        // Slot 28 is Object.toString, so printing or logging the stub triggers a forwarded call
        // rather than building a local string.
        if (outsideOfConstructor) {

            return (String) myProxy
                    .reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[28],
                            new Object[] {}, genericTypesMapping));

        } else {
            return super.toString();
        }
    }

    @Override
    public Set queryNames(javax.management.ObjectName arg0, QueryExp arg1) throws java.io.IOException {
        // Slot 29; the raw Set reply is returned unchecked, like queryMBeans.
        if (outsideOfConstructor) {

            return (Set) myProxy
                    .reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[29],
                            new Object[] { arg0, arg1 }, genericTypesMapping));

        } else {
            return super.queryNames(arg0, arg1);
        }
    }

    @Override
    public void removeNotificationListener(javax.management.ObjectName arg0, NotificationListener arg1,
            NotificationFilter arg2, Object arg3)
            throws javax.management.InstanceNotFoundException,
                ListenerNotFoundException, java.io.IOException {
        // Removes a NotificationListener object together with its filter and handback; slot 30.
        if (outsideOfConstructor) {

            myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[30],
                    new Object[] { arg0, arg1, arg2, arg3 }, genericTypesMapping));

        } else {
            super.removeNotificationListener(arg0, arg1, arg2, arg3);
        }
    }

    static {
        // Runs once when the class is initialized, before any instance can forward a call. Every
        // failed lookup lands in the single catch below.
        try {
            // The shown code never fills this map.
            genericTypesMapping = new HashMap();
            // Thirty-one slots, numbered 0 to 30, one per override.
            overridenMethods = new java.lang.reflect.Method[31];
            // Each lookup uses getDeclaredMethod on ROConnection, so ROConnection must declare the
            // method itself. A method that is only inherited raises NoSuchMethodException.
            overridenMethods[0] = Class.forName("org.ow2.proactive.jmx.provider.ro.ROConnection")
                    .getDeclaredMethod("setAttributes", new Class[] { Class.forName("javax.management.ObjectName"),
                            Class.forName("javax.management.AttributeList") });
            overridenMethods[1] = Class.forName("org.ow2.proactive.jmx.provider.ro.ROConnection")
                    .getDeclaredMethod("getMBeanCount", new Class[] {});
            overridenMethods[2] = Class.forName("org.ow2.proactive.jmx.provider.ro.ROConnection")
                    .getDeclaredMethod("removeNotificationListener",
                            new Class[] { Class.forName("javax.management.ObjectName"),
                                    Class.forName("javax.management.ObjectName"),
                                    Class.forName("javax.management.NotificationFilter"),
                                    Class.forName("java.lang.Object") });
            // hashCode, clone, equals and toString are resolved on java.lang.Object rather than
            // ROConnection, at slots 3, 18, 20 and 28.
            overridenMethods[3] = Class.forName("java.lang.Object")
                    .getDeclaredMethod("hashCode", new Class[] {});
            // "[Ljava.lang.String;" is the JVM binary name for String[], which Class.forName
            // accepts for array types.
            overridenMethods[4] = Class.forName("org.ow2.proactive.jmx.provider.ro.ROConnection")
                    .getDeclaredMethod("getAttributes",
                            new Class[] { Class.forName("javax.management.ObjectName"),
                                    Class.forName("[Ljava.lang.String;") });
            overridenMethods[5] = Class.forName("org.ow2.proactive.jmx.provider.ro.ROConnection")
                    .getDeclaredMethod("close", new Class[] {});
            // "[Ljava.lang.Object;" likewise names Object[]. The parameter order here must equal
            // the override's order, or the lookup fails.
            overridenMethods[6] = Class.forName("org.ow2.proactive.jmx.provider.ro.ROConnection")
                    .getDeclaredMethod("createMBean", new Class[] { Class.forName("java.lang.String"),
                            Class.forName("javax.management.ObjectName"), Class.forName("javax.management.ObjectName"),
                            Class.forName("[Ljava.lang.Object;"), Class.forName("[Ljava.lang.String;") });
            overridenMethods[7] = Class.forName("org.ow2.proactive.jmx.provider.ro.ROConnection")
                    .getDeclaredMethod("getDefaultDomain", new Class[] {});
            // Two ObjectName parameters distinguish this overload from the four-argument form at
            // slot 2.
            overridenMethods[8] = Class.forName("org.ow2.proactive.jmx.provider.ro.ROConnection")
                    .getDeclaredMethod("removeNotificationListener",
                            new Class[] { Class.forName("javax.management.ObjectName"),
                                    Class.forName("javax.management.ObjectName") });
            overridenMethods[9] = Class.forName("org.ow2.proactive.jmx.provider.ro.ROConnection")
                    .getDeclaredMethod("createMBean",
                            new Class[] { Class.forName("java.lang.String"),
                                    Class.forName("javax.management.ObjectName") });
            overridenMethods[10] = Class.forName("org.ow2.proactive.jmx.provider.ro.ROConnection")
                    .getDeclaredMethod("invoke",
                            new Class[] { Class.forName("javax.management.ObjectName"),
                                    Class.forName("java.lang.String"), Class.forName("[Ljava.lang.Object;"),
                                    Class.forName("[Ljava.lang.String;") });
            overridenMethods[11] = Class.forName("org.ow2.proactive.jmx.provider.ro.ROConnection")
                    .getDeclaredMethod("getMBeanInfo", new Class[] { Class.forName("javax.management.ObjectName") });
            // The NotificationListener parameter separates this entry from the ObjectName-listener
            // form at slot 14.
            overridenMethods[12] = Class.forName("org.ow2.proactive.jmx.provider.ro.ROConnection")
                    .getDeclaredMethod("addNotificationListener",
                            new Class[] { Class.forName("javax.management.ObjectName"),
                                    Class.forName("javax.management.NotificationListener"),
                                    Class.forName("javax.management.NotificationFilter"),
                                    Class.forName("java.lang.Object") });
            overridenMethods[13] = Class.forName("org.ow2.proactive.jmx.provider.ro.ROConnection")
                    .getDeclaredMethod("isRegistered", new Class[] { Class.forName("javax.management.ObjectName") });
            overridenMethods[14] = Class.forName("org.ow2.proactive.jmx.provider.ro.ROConnection")
                    .getDeclaredMethod("addNotificationListener",
                            new Class[] { Class.forName("javax.management.ObjectName"),
                                    Class.forName("javax.management.ObjectName"),
                                    Class.forName("javax.management.NotificationFilter"),
                                    Class.forName("java.lang.Object") });
            overridenMethods[15] = Class.forName("org.ow2.proactive.jmx.provider.ro.ROConnection")
                    .getDeclaredMethod("queryMBeans",
                            new Class[] { Class.forName("javax.management.ObjectName"),
                                    Class.forName("javax.management.QueryExp") });
            overridenMethods[16] = Class.forName("org.ow2.proactive.jmx.provider.ro.ROConnection")
                    .getDeclaredMethod("getObjectInstance", new Class[] { Class.forName("javax.management.ObjectName") });
            // Three parameters: String, then two ObjectNames.
            overridenMethods[17] = Class.forName("org.ow2.proactive.jmx.provider.ro.ROConnection")
                    .getDeclaredMethod("createMBean",
                            new Class[] { Class.forName("java.lang.String"),
                                    Class.forName("javax.management.ObjectName"),
                                    Class.forName("javax.management.ObjectName") });
            overridenMethods[18] = Class.forName("java.lang.Object")
                    .getDeclaredMethod("clone", new Class[] {});
            overridenMethods[19] = Class.forName("org.ow2.proactive.jmx.provider.ro.ROConnection")
                    .getDeclaredMethod("unregisterMBean", new Class[] { Class.forName("javax.management.ObjectName") });
            overridenMethods[20] = Class.forName("java.lang.Object")
                    .getDeclaredMethod("equals", new Class[] { Class.forName("java.lang.Object") });
            overridenMethods[21] = Class.forName("org.ow2.proactive.jmx.provider.ro.ROConnection")
                    .getDeclaredMethod("createMBean",
                            new Class[] { Class.forName("java.lang.String"),
                                    Class.forName("javax.management.ObjectName"),
                                    Class.forName("[Ljava.lang.Object;"), Class.forName("[Ljava.lang.String;") });
            overridenMethods[22] = Class.forName("org.ow2.proactive.jmx.provider.ro.ROConnection")
                    .getDeclaredMethod("setAttribute", new Class[] { Class.forName("javax.management.ObjectName"),
                            Class.forName("javax.management.Attribute") });
            // ObjectName followed by NotificationListener; compare slot 30, which adds a filter
            // and a handback.
            overridenMethods[23] = Class.forName("org.ow2.proactive.jmx.provider.ro.ROConnection")
                    .getDeclaredMethod("removeNotificationListener",
                            new Class[] { Class.forName("javax.management.ObjectName"),
                                    Class.forName("javax.management.NotificationListener") });
            overridenMethods[24] = Class.forName("org.ow2.proactive.jmx.provider.ro.ROConnection")
                    .getDeclaredMethod("getConnectionId", new Class[] {});
            overridenMethods[25] = Class.forName("org.ow2.proactive.jmx.provider.ro.ROConnection")
                    .getDeclaredMethod("getDomains", new Class[] {});
            overridenMethods[26] = Class.forName("org.ow2.proactive.jmx.provider.ro.ROConnection")
                    .getDeclaredMethod("isInstanceOf", new Class[] { Class.forName("javax.management.ObjectName"),
                            Class.forName("java.lang.String") });
            overridenMethods[27] = Class.forName("org.ow2.proactive.jmx.provider.ro.ROConnection")
                    .getDeclaredMethod("getAttribute", new Class[] { Class.forName("javax.management.ObjectName"),
                            Class.forName("java.lang.String") });
            overridenMethods[28] = Class.forName("java.lang.Object")
                    .getDeclaredMethod("toString", new Class[] {});
            overridenMethods[29] = Class.forName("org.ow2.proactive.jmx.provider.ro.ROConnection")
                    .getDeclaredMethod("queryNames",
                            new Class[] { Class.forName("javax.management.ObjectName"),
                                    Class.forName("javax.management.QueryExp") });
            // The last slot, 30, fills the final entry of the 31-element array.
            overridenMethods[30] = Class.forName("org.ow2.proactive.jmx.provider.ro.ROConnection")
                    .getDeclaredMethod("removeNotificationListener",
                            new Class[] { Class.forName("javax.management.ObjectName"),
                                    Class.forName("javax.management.NotificationListener"),
                                    Class.forName("javax.management.NotificationFilter"),
                                    Class.forName("java.lang.Object") });
        } catch (Throwable e) {
            // Rethrows the original exception unchanged. Because it escapes a static initializer,
            // the JVM reports it as ExceptionInInitializerError unless it is already an Error, and
            // the class cannot be used afterwards.
            rethrow(e);
        }
    }

    /**
     * Delegates to ROConnection's no-argument constructor. The instance has no proxy until
     * setProxy is called.
     */
    public _StubROConnection() {
        super();
    }

    /**
     * Passes all five values to the matching ROConnection constructor. Any overridden method that
     * constructor calls runs the local super body, because outsideOfConstructor is still false at
     * that point.
     */
    public _StubROConnection(MBeanServer server, String connectionId, ROServerImpl impl, Subject subject,
            AccessControlContext controlContext) {
        super(server, connectionId, impl, subject, controlContext);
    }

    // Throws any throwable without the compiler requiring it to be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so it raises no ClassCastException and the original
        // throwable is thrown as is. The RuntimeException return type is never used, because the
        // method always throws.
        throw (T) thrown;
    }

}
