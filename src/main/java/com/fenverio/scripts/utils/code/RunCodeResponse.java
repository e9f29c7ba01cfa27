/*
 * Mutable outcome of one run, serialized to JSON by Jackson through its getters. It holds the
 * originating request, an error flag with a message, and the ordered results of each command.
 * Fluent setters return this, and fields that are never set stay null and appear as null in the
 * JSON.
 */
package com.fenverio.scripts.utils.code;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.LinkedHashSet;
import java.util.Set;

public class RunCodeResponse {

    private RunCodeRequest runCodeRequest;
    /**
     * A Boolean rather than a boolean, so it can be null. The runners set it TRUE only when a
     * command cannot start, never for a nonzero exit.
     */
    private Boolean error;
    private String errorMessage;

    /**
     * Deserializes into a LinkedHashSet so the results keep their javac-then-java order when read
     * back from JSON.
     */
    @JsonDeserialize(as = LinkedHashSet.class)
    private Set<RunCodeResult> runCodeResults;

    public RunCodeRequest getRunCodeRequest() {
        return runCodeRequest;
    }

    public void setRunCodeRequest(RunCodeRequest runCodeRequest) {
        this.runCodeRequest = runCodeRequest;
    }

    public RunCodeResponse runCodeRequest(RunCodeRequest runCodeRequest) {
        this.runCodeRequest = runCodeRequest;
        return this;
    }

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public RunCodeResponse error(Boolean error) {
        this.error = error;
        return this;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public RunCodeResponse errorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        return this;
    }

    /**
     * Null on early error responses, which carry no results.
     */
    public Set<RunCodeResult> getRunCodeResults() {
        return runCodeResults;
    }

    public void setRunCodeResults(Set<RunCodeResult> runCodeResults) {
        this.runCodeResults = runCodeResults;
    }

    public RunCodeResponse runCodeResults(Set<RunCodeResult> runCodeResults) {
        this.runCodeResults = runCodeResults;
        return this;
    }

    @Override
    public String toString() {
        return "RunCodeResponse{" +
                "runCodeRequest=" + runCodeRequest +
                ", error=" + error +
                ", errorMessage='" + errorMessage + '\'' +
                ", runCodeResults=" + runCodeResults +
                '}';
    }
}
