/*
 * Mutable holder for a command string and a folder path string, filled either through plain
 * setters or through fluent methods that set the field and return this same instance for chaining.
 */
package com.fenverio.scripts.utils.command;

public class RunCommandRequest {

  private String command;
  private String runningFolderAbsolutePath;

  public String getCommand() {
    return command;
  }

  public void setCommand(String command) {
    this.command = command;
  }

  /**
   * Lets calls chain, e.g. new RunCommandRequest().command(c).runningFolderAbsolutePath(p).
   */
  public RunCommandRequest command(String command) {
    this.command = command;
    return this;
  }

  public String getRunningFolderAbsolutePath() {
    return runningFolderAbsolutePath;
  }

  public void setRunningFolderAbsolutePath(String runningFolderAbsolutePath) {
    this.runningFolderAbsolutePath = runningFolderAbsolutePath;
  }

  public RunCommandRequest runningFolderAbsolutePath(String runningFolderAbsolutePath) {
    this.runningFolderAbsolutePath = runningFolderAbsolutePath;
    return this;
  }

  @Override
  public String toString() {
    // A null field prints as null inside the quotes, since string concatenation turns null into
    // that text.
    return "RunCommandRequest{" + "command='" + command + '\'' + ", runningFolderAbsolutePath='"
        + runningFolderAbsolutePath + '\'' + '}';
  }
}
