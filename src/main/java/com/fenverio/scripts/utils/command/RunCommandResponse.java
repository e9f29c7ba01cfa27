/*
 * Mutable result object pairing a request with standard output text, error output text and an
 * integer exit value. Each field has a getter, a setter and a fluent setter that returns this for
 * chaining.
 */
package com.fenverio.scripts.utils.command;

public class RunCommandResponse {

  private RunCommandRequest runCommandRequest;
  private String output;
  private String errorOutput;
  /**
   * Primitive int, so it reads 0 until set; an unset response looks the same as one whose exit
   * value was 0.
   */
  private int exitValue;

  public RunCommandRequest getRunCommandRequest() {
    return runCommandRequest;
  }

  public void setRunCommandRequest(RunCommandRequest runCommandRequest) {
    this.runCommandRequest = runCommandRequest;
  }

  /**
   * Stores the reference without copying, so later changes to that request object show through
   * this response.
   */
  public RunCommandResponse runCommandRequest(RunCommandRequest runCommandRequest) {
    this.runCommandRequest = runCommandRequest;
    return this;
  }

  public String getOutput() {
    return output;
  }

  public void setOutput(String output) {
    this.output = output;
  }

  public RunCommandResponse output(String output) {
    this.output = output;
    return this;
  }

  public String getErrorOutput() {
    return errorOutput;
  }

  public void setErrorOutput(String errorOutput) {
    this.errorOutput = errorOutput;
  }

  public RunCommandResponse errorOutput(String errorOutput) {
    this.errorOutput = errorOutput;
    return this;
  }

  public int getExitValue() {
    return exitValue;
  }

  public void setExitValue(int exitValue) {
    this.exitValue = exitValue;
  }

  public RunCommandResponse exitValue(int exitValue) {
    this.exitValue = exitValue;
    return this;
  }

  @Override
  public String toString() {
    // Calls the request's own toString, so its braces nest inside this text; a null request prints
    // as null.
    return "RunCommandResponse{" + "runCommandRequest="
        + runCommandRequest + ", output='" + output + '\'' + ", errorOutput='" + errorOutput + '\''
        + ", exitValue=" + exitValue + '}';
  }
}
