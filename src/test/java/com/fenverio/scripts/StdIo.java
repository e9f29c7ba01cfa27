/*
 * Swaps System.in and System.out for in-memory UTF-8 streams, calls the given main with an empty
 * argument array, and returns everything it printed as a UTF-8 string.
 */
package com.fenverio.scripts;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

/** Runs a program's main with the given standard input and returns what it printed. */
public class StdIo {

    public static String run(Consumer<String[]> main, String input) {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
        // Autoflush makes println output reach the byte buffer straight away.
        System.setOut(new PrintStream(bytes, true, StandardCharsets.UTF_8));
        try {
            main.accept(new String[0]);
        } finally {
            // Restoring in finally keeps later tests on the real streams even when main throws.
            System.setIn(in);
            System.setOut(out);
        }
        return bytes.toString(StandardCharsets.UTF_8);
    }
}
