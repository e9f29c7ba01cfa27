/*
 * Compiles a Java source file with javac in the file's own folder. Only if javac exits with 0 does
 * it run the class with java in that same folder. The command, exit value and output of each step
 * go into an insertion-ordered result set. error is TRUE only when the request is unusable or a
 * command could not start. A failed compile or a nonzero run exit still gives error FALSE, and the
 * failure shows only in the results' exit values.
 */
package com.fenverio.scripts.command.code;

import com.fenverio.scripts.command.terminal.TerminalUtils;
import com.fenverio.scripts.utils.code.RunCodeRequest;
import com.fenverio.scripts.utils.code.RunCodeResponse;
import com.fenverio.scripts.utils.code.RunCodeResult;
import com.fenverio.scripts.utils.command.RunCommandRequest;
import com.fenverio.scripts.utils.command.RunCommandResponse;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Optional;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class JavaRunCode implements RunCode {

    @Override
    public RunCodeResponse runCode(RunCodeRequest runCodeRequest) {
        if (runCodeRequest == null) {
            return new RunCodeResponse().error(Boolean.TRUE).errorMessage("Request is null.");
        }

        if (runCodeRequest.getFilePath() == null) {
            return new RunCodeResponse().error(Boolean.TRUE).errorMessage("Request's file path is null.");
        }

        // A relative path resolves against the working directory. For a bare name like "Foo.java",
        // getParent below is null, TerminalUtils returns empty, and this method returns the javac
        // error response.
        File file = new File(runCodeRequest.getFilePath());

        if (!file.exists()) {
            return new RunCodeResponse().error(Boolean.TRUE).errorMessage("Request's file can't find.").runCodeRequest(runCodeRequest);
        }

        String filename = file.getName();
        String folderPath = file.getParent();

        // javac gets only the filename and runs inside the folder, so the class file is written
        // next to the source.
        RunCommandRequest javacRequest = new RunCommandRequest().command("javac " + filename).runningFolderAbsolutePath(folderPath);

        // Compile java file
        Optional<RunCommandResponse> javacResponseOptional = TerminalUtils.runCommand(javacRequest);
        if (javacResponseOptional.isEmpty()) {
            return new RunCodeResponse().error(Boolean.TRUE).errorMessage("Request can't run as aspect. javacRequest= " + javacRequest).runCodeRequest(runCodeRequest);
        }

        Set<RunCodeResult> runCodeResults = new LinkedHashSet<>();
        runCodeResults.add(createCodeResult(javacRequest, javacResponseOptional.get()));

        // A failed compile returns with only the javac result and with error FALSE.
        if (javacResponseOptional.get().getExitValue() != 0) {
            return new RunCodeResponse()
                    .error(Boolean.FALSE)
                    .runCodeRequest(runCodeRequest)
                    .runCodeResults(runCodeResults);
        }

        // Removes ".java" to get the class name, so "Hello.java" gives "java Hello". replace acts
        // on every occurrence of ".java" in the name.
        RunCommandRequest javaRequest = new RunCommandRequest().command("java " + filename.replace(".java", "")).runningFolderAbsolutePath(folderPath);

        // Run java file
        Optional<RunCommandResponse> javaResponseOptional = TerminalUtils.runCommand(javaRequest);
        // The results still hold the javac entry, so the caller sees the successful compile even
        // though the run could not start.
        if (javaResponseOptional.isEmpty()) {
            System.err.printf("Request can't run as aspect. javaRequest= %s%n", javaRequest);
            return new RunCodeResponse()
                    .error(Boolean.TRUE)
                    .errorMessage("Java command can't run as aspect. javaRequest= " + javaRequest)
                    .runCodeRequest(runCodeRequest)
                    .runCodeResults(runCodeResults);
        }

        runCodeResults.add(createCodeResult(javaRequest, javaResponseOptional.get()));

        return new RunCodeResponse()
                .error(Boolean.FALSE)
                .runCodeRequest(runCodeRequest)
                .runCodeResults(runCodeResults);
    }

    /**
     * Returns null if either argument is null; callers here pass only values taken from present
     * Optionals.
     */
    private RunCodeResult createCodeResult(RunCommandRequest runCommandRequest, RunCommandResponse runCommandResponse) {
        if (runCommandResponse == null || runCommandRequest == null) {
            return null;
        }

        // Prefers standard output and uses standard error only when stdout is null or empty. A
        // command that writes to both reports only stdout.
        String output = StringUtils.isEmpty(runCommandResponse.getOutput()) ? runCommandResponse.getErrorOutput() : runCommandResponse.getOutput();

        return new RunCodeResult().exitValue(runCommandResponse.getExitValue()).command(runCommandRequest.getCommand()).output(output);
    }
}
