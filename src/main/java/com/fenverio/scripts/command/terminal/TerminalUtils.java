/*
 * Runs one command in an existing folder and blocks until the command exits. It then reads all of
 * the command's stderr and stdout as UTF-8 text, with lines joined by "\n". A missing request,
 * command or folder, or a launch failure, is logged to stderr and returns an empty Optional.
 * Callers can therefore tell "could not start" apart from a nonzero exit.
 */
package com.fenverio.scripts.command.terminal;

import com.fenverio.scripts.utils.command.RunCommandRequest;
import com.fenverio.scripts.utils.command.RunCommandResponse;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Optional;
import java.util.stream.Collectors;

public class TerminalUtils {

    private static final Runtime runtime = Runtime.getRuntime();

    public static Optional<RunCommandResponse> runCommand(RunCommandRequest request) {
        if (request == null) {
            System.err.println("Request is null.");
            return Optional.empty();
        }

        if (request.getCommand() == null || request.getRunningFolderAbsolutePath() == null) {
            System.err.printf("Command or folder is null. request.getCommand()= %s%n request.getRunningFolderAbsolutePath()= %s%n", request.getCommand(), request.getRunningFolderAbsolutePath());
            return Optional.empty();
        }

        File folder = new File(request.getRunningFolderAbsolutePath());

        if (!folder.exists()) {
            System.err.printf("Folder is not exist. folder.getAbsolutePath()= %s%n", folder.getAbsolutePath());
            return Optional.empty();
        }

        Process process;

        try {
            // Runtime.exec splits the command on whitespace without a shell, so quotes, pipes and
            // paths with spaces are not interpreted. A null environment inherits this process's
            // environment.
            process = runtime.exec(request.getCommand(), null, folder);
            // An interrupt while waiting goes to the catch and also gives an empty Optional.
            process.waitFor();
        } catch (Exception exception) {
            exception.printStackTrace();
            return Optional.empty();
        }

        // The exit value and both streams are read only after the process has ended.
        int exitValue = process.exitValue();

        // fetch error
        String error = new BufferedReader(new InputStreamReader(process.getErrorStream(), StandardCharsets.UTF_8)).lines().collect(Collectors.joining("\n"));

        // fetch output
        String output = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)).lines().collect(Collectors.joining("\n"));

        RunCommandResponse result = new RunCommandResponse()
                .runCommandRequest(request)
                .errorOutput(error)
                .output(output)
                .exitValue(exitValue);

        return Optional.of(result);
    }
}
