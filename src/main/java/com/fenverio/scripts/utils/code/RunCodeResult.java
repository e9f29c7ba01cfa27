/*
 * One executed command with its exit value and captured output. The Java runner builds it, and it
 * is serialized inside a response. There is no equals or hashCode override, so a set keeps every
 * instance, even two with equal fields.
 */
package com.fenverio.scripts.utils.code;

public class RunCodeResult {

    /**
     * Package-private fields; Jackson reads them through the public getters.
     */
    String command;

    /**
     * An Integer so it can be absent, though the runner always fills it from the process exit
     * value.
     */
    Integer exitValue;

    /**
     * Holds stdout, or stderr when stdout was empty.
     */
    String output;

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public RunCodeResult command(String command) {
        this.command = command;
        return this;
    }

    public Integer getExitValue() {
        return exitValue;
    }

    public void setExitValue(Integer exitValue) {
        this.exitValue = exitValue;
    }

    public RunCodeResult exitValue(Integer exitValue) {
        this.exitValue = exitValue;
        return this;
    }

    public String getOutput() {
        return output;
    }

    public void setOutput(String output) {
        this.output = output;
    }

    public RunCodeResult output(String output) {
        this.output = output;
        return this;
    }

    @Override
    public String toString() {
        return "RunCodeResult{" +
                "command='" + command + '\'' +
                ", exitValue=" + exitValue +
                ", output='" + output + '\'' +
                '}';
    }
}
