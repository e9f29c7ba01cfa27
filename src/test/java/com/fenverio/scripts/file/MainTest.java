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
    void printsASectionPerFileWithCodeAndConsole() throws Exception {
        String content = "public class Hello {}";
        Path hello = Files.writeString(dir.resolve("Hello.java"), content + "\n");
        String json = "{\"runCodeRequest\":{\"filePath\":\"" + hello + "\",\"language\":\"JAVA\"},\"error\":false,\"errorMessage\":null,"
                + "\"runCodeResults\":[{\"command\":\"javac Hello.java\",\"exitValue\":0,\"output\":\"\"},"
                + "{\"command\":\"java Hello\",\"exitValue\":0,\"output\":\"one\\ntwo\"}]}";

        String md = StdIo.run(Main::main, json + "\n");

        assertTrue(md.startsWith("## Hello\n\n````java\n" + content + "\n"), md);
        assertTrue(md.contains("````console\n"), md);
        assertTrue(md.contains("$ javac Hello.java\n"), md);
        assertTrue(md.contains("$ java Hello\none\ntwo\n"), md);
    }
}
