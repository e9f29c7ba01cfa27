/*
 * Reads file paths from standard input, one per line, and drops duplicates while keeping the order
 * in which each path first appeared. Each path becomes a run request, which is Java only and
 * chosen by file extension. The shared manager runs each request, and each response is printed as
 * one line of JSON. Paths with any other extension become null requests, and the manager answers
 * those with an error response instead of skipping them.
 */
package com.fenverio.scripts.command;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fenverio.scripts.utils.code.Language;
import com.fenverio.scripts.utils.code.RunCodeRequest;
import com.fenverio.scripts.utils.code.RunCodeResponse;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.LinkedHashSet;
import java.util.Set;

import org.apache.commons.io.FilenameUtils;

public class Main {

    public static RunCodeManager RUN_CODE_MANAGER = new RunCodeManager();
    public static ObjectMapper OBJECT_MAPPER = new ObjectMapper();

    public static void main(String[] args) {
        Set<String> paths = new LinkedHashSet<>();

        try (BufferedReader reader = new BufferedReader(new InputStreamReader(System.in))) {
            String line = null;

            // A line that reads exactly "null" stops reading, just as the end of the stream does.
            while ((line = reader.readLine()) != null && !"null".equals(line)) {
                paths.add(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Getting error when reading paths.");
        }

        paths.stream()
                .map(Main::pathToRunCodeRequest)
                .map(runCodeRequest -> RUN_CODE_MANAGER.runCode(runCodeRequest))
                .map(Main::runCodeResponseToJson)
                .forEach(System.out::println);
    }


    /**
     * Returns null for a null path or for any extension other than exactly "java", so "Foo.JAVA"
     * also gives null and the manager replies "Request is null.".
     */
    private static RunCodeRequest pathToRunCodeRequest(String path) {
        if (path == null) {
            return null;
        }

        String extension = FilenameUtils.getExtension(path);

        if ("java".equals(extension)) {
            return new RunCodeRequest().filePath(path).language(Language.JAVA);
        } else {
            return null;
        }
    }

    /**
     * Returns null if serialization fails, and println then prints the text "null" for that path.
     */
    private static String runCodeResponseToJson(RunCodeResponse runCodeResponse) {
        if (runCodeResponse == null) {
            return null;
        }

        try {
            return OBJECT_MAPPER.writer().writeValueAsString(runCodeResponse);
        } catch (Exception exception) {
            return null;
        }
    }
}
