/*
 * Tests the command program end to end by feeding it file paths on standard input and parsing each
 * printed line as one JSON response. A Java file is compiled and then run. A file that fails to
 * compile gets only the compile step. A non-Java path and a missing file each come back as error
 * responses with a fixed message.
 */
package com.fenverio.scripts.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fenverio.scripts.StdIo;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    @TempDir
    Path dir;

    private JsonNode[] run(Path... paths) throws Exception {
        // Paths are joined one per line and a final null line is added; the output is split on
        // newlines so each element holds one JSON document.
        String[] lines = StdIo.run(Main::main, Arrays.stream(paths).map(Path::toString).collect(Collectors.joining("\n")) + "\nnull\n").split("\n");
        JsonNode[] nodes = new JsonNode[lines.length];
        for (int i = 0; i < lines.length; i++) {
            nodes[i] = MAPPER.readTree(lines[i]);
        }
        return nodes;
    }

    @Test
    void compilesAndRunsEachJavaFile() throws Exception {
        Path hello = Files.writeString(dir.resolve("Hello.java"),
                "public class Hello { public static void main(String[] a) { System.out.println(\"one\"); System.out.println(\"two\"); } }\n");
        Path broken = Files.writeString(dir.resolve("Broken.java"), "public class Broken { int x = \"a\"; }\n");

        JsonNode[] lines = run(hello, broken);

        // Two paths give two response lines, so the trailing null line produces no output line of
        // its own.
        assertEquals(2, lines.length);
        assertEquals(hello.toString(), lines[0].at("/runCodeRequest/filePath").asText());
        assertEquals(false, lines[0].get("error").asBoolean());
        JsonNode ran = lines[0].get("runCodeResults");
        assertEquals(2, ran.size());
        assertEquals("javac Hello.java", ran.get(0).get("command").asText());
        assertEquals(0, ran.get(0).get("exitValue").asInt());
        assertEquals("java Hello", ran.get(1).get("command").asText());
        // The printed two lines arrive without a trailing newline.
        assertEquals("one\ntwo", ran.get(1).get("output").asText());

        JsonNode failed = lines[1].get("runCodeResults");
        // Compilation failed, so no java command follows the javac step.
        assertEquals(1, failed.size());
        assertEquals("javac Broken.java", failed.get(0).get("command").asText());
        assertNotEquals(0, failed.get(0).get("exitValue").asInt());
        assertTrue(failed.get(0).get("output").asText().contains("Broken.java:1"));
    }

    @Test
    void answersErrorsForOtherFilesAndMissingOnes() throws Exception {
        Path missing = dir.resolve("Missing.java");

        JsonNode[] lines = run(dir.resolve("notes.txt"), missing);

        assertEquals(true, lines[0].get("error").asBoolean());
        // A notes.txt path yields this message rather than a run.
        assertEquals("Request is null.", lines[0].get("errorMessage").asText());
        assertEquals(true, lines[1].get("error").asBoolean());
        assertEquals("Request's file can't find.", lines[1].get("errorMessage").asText());
        // The missing file's response still echoes the requested path.
        assertEquals(missing.toString(), lines[1].at("/runCodeRequest/filePath").asText());
    }
}
