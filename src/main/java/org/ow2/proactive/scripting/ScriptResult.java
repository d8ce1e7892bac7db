/*
 * Holds the outcome of one script run: the value of its last expression or the Throwable it
 * raised, plus the printed output, which Script.execute sets after construction.
 */
package org.ow2.proactive.scripting;

import java.io.Serializable;

/**
 * What a script gave: its result or the exception it raised, and what it printed.
 */
public class ScriptResult implements Serializable {

    private Object result;
    private Throwable exception;
    private String output;

    public ScriptResult() {
    }

    public ScriptResult(Object result) {
        this(result, null);
    }

    public ScriptResult(Throwable exception) {
        this(null, exception);
    }

    public ScriptResult(Object result, Throwable exception) {
        this.result = result;
        this.exception = exception;
    }

    public Object getResult() {
        return result;
    }

    public Throwable getException() {
        return exception;
    }

    /**
     * Judged only by a held exception, so a null result with no exception counts as success.
     */
    public boolean errorOccured() {
        return exception != null;
    }

    public String getOutput() {
        return output;
    }

    public void setOutput(String output) {
        this.output = output;
    }
}
