/*
 * Turns parsed run-code responses into one Markdown document, with one section per source file.
 * createMdFile sorts the responses by file path and passes each to getOutput, which reads the
 * source through getFileContent and builds a console transcript through getConsoleOutput. Any
 * response with an error flag, no readable file, a blank base name or no results is dropped rather
 * than failing the whole document.
 */
package com.fenverio.scripts.file;

import com.fenverio.scripts.utils.code.RunCodeResponse;
import com.fenverio.scripts.utils.code.RunCodeResult;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Comparator;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;

public class MdFileManager {

    /**
     * A null set gives an empty Optional, but a set where every response is dropped still gives a
     * present empty string.
     */
    public Optional<String> createMdFile(Set<RunCodeResponse> runCodeResponses) {
        if (runCodeResponses == null) {
            return Optional.empty();
        }

        // Sections are joined with no separator, because each one already ends in blank lines.
        return Optional.of(runCodeResponses.stream().filter(Objects::nonNull)
                .filter(runCodeResponse -> runCodeResponse.getRunCodeRequest() != null)
                .sorted(Comparator.comparing(o -> o.getRunCodeRequest().getFilePath()))
                .map(this::getOutput)
                .filter(Optional::isPresent)
                .map(Optional::get)
                .collect(Collectors.joining()));
    }

    private Optional<String> getOutput(RunCodeResponse runCodeResponse) {
        if (runCodeResponse == null) {
            return Optional.empty();
        }

        // Only an explicit TRUE skips the response; a null error flag is treated as success.
        if (runCodeResponse.getError() == Boolean.TRUE) {
            return Optional.empty();
        }

        Optional<String> content = getFileContent(runCodeResponse);
        if (content.isEmpty()) {
            return Optional.empty();
        }

        if (runCodeResponse.getRunCodeRequest() == null || runCodeResponse.getRunCodeRequest().getFilePath() == null) {
            return Optional.empty();
        }
        // The heading is the file name without folders or extension, so "/path/to/Test.java"
        // becomes "Test".
        String title = FilenameUtils.getBaseName(runCodeResponse.getRunCodeRequest().getFilePath());
        Optional<String> console = getConsoleOutput(runCodeResponse);
        if (title == null || title.isBlank() || console.isEmpty()) {
            return Optional.empty();
        }

        // Four backticks fence each block, and the file content already ends in a line separator,
        // so the added newline leaves a blank line before the closing fence.
        return Optional.of(
                "## " + title + "\n" +
                "\n" +
                "````java\n" +
                content.get() + "\n" +
                "````\n" +
                "<details>\n" +
                "<summary>Click For Output!</summary>\n" +
                "\n" +
                "````console\n" +
                console.get() + "\n" +
                "````\n" +
                "</details>\n" +
                "\n"+
                "\n"
        );
    }

    private Optional<String> getFileContent(RunCodeResponse runCodeResponse) {
        if (runCodeResponse == null || runCodeResponse.getRunCodeRequest() == null || runCodeResponse.getRunCodeRequest().getFilePath() == null) {
            return Optional.empty();
        }

        String path = runCodeResponse.getRunCodeRequest().getFilePath();
        File file = new File(path);
        if (!file.exists()) {
            return Optional.empty();
        }
        // Each line is followed by the platform line separator, so the result always ends with one
        // unless the file is empty.
        try (BufferedReader br = new BufferedReader(new FileReader(file))) {
            StringBuilder sb = new StringBuilder();
            String line = br.readLine();

            while (line != null) {
                sb.append(line);
                sb.append(System.lineSeparator());
                line = br.readLine();
            }
            return Optional.of(sb.toString());
        } catch (IOException e) {
            e.printStackTrace();
            return Optional.empty();
        }
    }

    private Optional<String> getConsoleOutput(RunCodeResponse runCodeResponse) {

        if (runCodeResponse == null || runCodeResponse.getRunCodeResults() == null) {
            return Optional.empty();
        }

        Set<RunCodeResult> results = runCodeResponse.getRunCodeResults();

        if (runCodeResponse.getRunCodeRequest() == null || runCodeResponse.getRunCodeRequest().getFilePath() == null) {
            return Optional.empty();
        }

        String commandPrefix = "$ ";
        String console = "";
        // Commands appear in the iteration order of the results set.
        for (RunCodeResult result : results) {
            console += commandPrefix + result.getCommand() + "\n";
            // A command with null or empty output adds only its "$ " line, while "Good Bye!\n"
            // becomes "Good Bye!\n\n" and leaves a blank line.
            if (StringUtils.isNotEmpty(result.getOutput())) {
                console += result.getOutput() + "\n";
            }
        }
        // The closing bare prompt is always added, so an empty result set gives just "$\n".
        console += "$\n";

        return Optional.of(console);
    }
}
