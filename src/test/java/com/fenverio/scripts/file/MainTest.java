/*
 * Tests the file program, which reads JSON responses one per line from standard input and prints
 * Markdown. Each file gets a heading, its source in a java fence and a console fence replaying the
 * commands in order.
 */
package com.fenverio.scripts.file;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenverio.scripts.StdIo;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {

    @TempDir
    Path dir;

    @Test
    void printsASectionPerFileWithCodeAndConsoleInCommandOrder() throws Exception {
        StringBuilder input = new StringBuilder();
        // Twelve files make the loop cover two-digit names such as Hello10 and Hello11.
        for (int i = 0; i < 12; i++) {
            Path file = Files.writeString(dir.resolve("Hello" + i + ".java"), "public class Hello" + i + " {}\n");
            // Each input line has the same shape the command program prints: request, error flags
            // and a javac then java result.
            input.append("{\"runCodeRequest\":{\"filePath\":\"").append(file).append("\",\"language\":\"JAVA\"},\"error\":false,\"errorMessage\":null,")
                    .append("\"runCodeResults\":[{\"command\":\"javac Hello").append(i).append(".java\",\"exitValue\":0,\"output\":\"\"},")
                    .append("{\"command\":\"java Hello").append(i).append("\",\"exitValue\":0,\"output\":\"one\\ntwo\"}]}\n");
        }

        String md = StdIo.run(Main::main, input.toString());

        for (int i = 0; i < 12; i++) {
            // Four backticks open the fence, and the file text follows unchanged.
            assertTrue(md.contains("## Hello" + i + "\n\n````java\npublic class Hello" + i + " {}\n"), md);
            // Each command is shown after "$ ", its output after it, and a lone "$" closes the
            // session.
            assertTrue(md.contains("````console\n$ javac Hello" + i + ".java\n$ java Hello" + i + "\none\ntwo\n$\n"), md);
        }
    }
}
