package example;

import java.lang.management.ManagementFactory;
import java.util.HashMap;
import java.util.List;

import javax.management.ObjectName;

import org.objectweb.proactive.core.mop.StubObject;
import org.ow2.proactive.jmx.provider.ro.ROConnection;
import org.ow2.proactive.jmx.provider.ro.ROServerImpl;
import org.ow2.proactive.scripting.Script;
import org.ow2.proactive.scripting.ScriptHandler;
import org.ow2.proactive.scripting.ScriptResult;
import org.ow2.proactive.utils.NodeSet;

/**
 * Plays the host: creates the stub of each real object and sets a proxy that executes every
 * reified call on that object, then uses the stubs.
 */
public class Example {

    /**
     * Creates the stub named after the target's class (pa.stub.package._StubName), whose proxy
     * executes each call on the target.
     */
    @SuppressWarnings("unchecked")
    public static <T> T stub(T target) throws ReflectiveOperationException {
        // For org.ow2.proactive.utils.NodeSet this loads
        // pa.stub.org.ow2.proactive.utils._StubNodeSet; a class with no such stub fails here with
        // ClassNotFoundException.
        Class<?> type = target.getClass();
        StubObject stub = (StubObject) Class
                .forName("pa.stub." + type.getPackageName() + "._Stub" + type.getSimpleName())
                .getConstructor().newInstance();
        // The proxy holds the target, so every call on the stub runs on that one object.
        stub.setProxy(call -> call.execute(target));
        // The cast to T is unchecked: a stub that is not a T fails only where the caller assigns
        // it.
        return (T) stub;
    }

    public static void main(String[] args) throws Exception {
        ScriptHandler handler = stub(new ScriptHandler());
        handler.addBinding("name", "world");
        ScriptResult result = stub(handler.handle(new Script("print('hello ' + name); name.length", "javascript")));
        System.out.println("script value: " + result.getResult() + ", output: " + result.getOutput().trim());

        ROServerImpl server = stub(new ROServerImpl(ManagementFactory.getPlatformMBeanServer(), new HashMap<>()));
        // The environment holds no authenticator, so the null credentials are never read and the
        // connection runs with no subject.
        ROConnection connection = stub(server.newClient(null));
        System.out.println("connection " + connection.getConnectionId() + ": VmName = "
                + connection.getAttribute(new ObjectName("java.lang:type=Runtime"), "VmName"));
        // Also closes the connection above, which refuses calls from then on.
        server.close();

        NodeSet nodes = stub(new NodeSet());
        nodes.add("node-1");
        nodes.add("node-2");
        nodes.setExtraNodes(List.of("extra-1"));
        System.out.println("nodes: " + nodes + ", extra nodes: " + nodes.getExtraNodes());
    }
}
