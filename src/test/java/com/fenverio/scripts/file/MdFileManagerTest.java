/*
 * Checks that the Markdown builder leaves out responses marked as errors and those whose file no
 * longer exists. The remaining sections are ordered by file path rather than by the order they
 * were given.
 */
package com.fenverio.scripts.file;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fenverio.scripts.utils.code.RunCodeRequest;
import com.fenverio.scripts.utils.code.RunCodeResponse;
import com.fenverio.scripts.utils.code.RunCodeResult;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MdFileManagerTest {

    @TempDir
    Path dir;

    /**
     * The file is written only when exists is true, so a false value leaves a path with nothing on
     * disk.
     */
    private RunCodeResponse response(String name, boolean error, boolean exists) throws Exception {
        Path file = dir.resolve(name + ".java");
        if (exists) {
            Files.writeString(file, "class " + name + " {}\n");
        }
        return new RunCodeResponse().error(error).runCodeRequest(new RunCodeRequest().filePath(file.toString()))
                .runCodeResults(Set.of(new RunCodeResult().command("javac " + name + ".java").exitValue(0).output("")));
    }

    @Test
    void leavesOutErrorsAndGoneFilesAndSortsByPath() throws Exception {
        // Insertion order is B, Failed, Gone, A; Failed is an error and Gone has no file.
        Set<RunCodeResponse> responses = new LinkedHashSet<>(List.of(
                response("B", false, true), response("Failed", true, true), response("Gone", false, false), response("A", false, true)));

        String md = new MdFileManager().createMdFile(responses).orElseThrow();

        // Only A and B survive, with A first although it was added last.
        assertEquals(List.of("## A", "## B"), md.lines().filter(line -> line.startsWith("## ")).collect(Collectors.toList()));
    }
}
