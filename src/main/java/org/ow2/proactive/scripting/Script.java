package org.ow2.proactive.scripting;

import java.io.Serializable;
import java.io.StringWriter;
import java.util.Map;

import javax.script.ScriptContext;
import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;

/**
 * The text of a script and the name of the javax.script engine that runs it.
 */
public class Script implements Serializable {

    private final String script;
    private final String engineName;

    public Script(String script, String engineName) {
        this.script = script;
        this.engineName = engineName;
    }

    /**
     * Evaluates the script with the given bindings. The result holds the value of the last
     * expression, or the exception, and what the script printed.
     */
    public ScriptResult execute(Map<String, Object> bindings) {
        // A new manager per call, so engines keep no state between executions.
        ScriptEngine engine = new ScriptEngineManager().getEngineByName(engineName);
        if (engine == null) {
            // Here the output stays null, unlike every other result of this method.
            return new ScriptResult(new IllegalArgumentException("No script engine named " + engineName));
        }
        StringWriter output = new StringWriter();
        // Set before eval so that what the script prints lands in the result.
        engine.getContext().setWriter(output);
        engine.getBindings(ScriptContext.ENGINE_SCOPE).putAll(bindings);
        ScriptResult result;
        try {
            result = new ScriptResult(engine.eval(script));
        } catch (Exception e) {
            result = new ScriptResult(e);
        }
        result.setOutput(output.toString());
        return result;
    }
}
