package org.ow2.proactive.scripting;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs scripts with the bindings it has been given.
 */
public class ScriptHandler implements Serializable {

    /**
     * Copied into each script's engine, so a script that rebinds a name does not change this map.
     */
    private final Map<String, Object> bindings = new HashMap<>();

    public ScriptHandler() {
    }

    /**
     * Makes the value visible under that name to every script handled afterwards.
     */
    public void addBinding(String name, Object value) {
        bindings.put(name, value);
    }

    /**
     * Runs the script with the handler's bindings; a failure is held in the result.
     */
    public ScriptResult handle(Script script) {
        return script.execute(bindings);
    }

    /**
     * Ends the handler's work: the bindings are dropped.
     */
    public void destroy() {
        // Scripts still run afterwards, but one that reads a dropped name gives a result holding
        // the exception.
        bindings.clear();
    }
}
