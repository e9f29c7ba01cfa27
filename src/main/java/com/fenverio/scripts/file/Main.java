package com.fenverio.scripts.file;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fenverio.scripts.utils.code.RunCodeResponse;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.stream.Collectors;

/*

# Input line by line:
{
  "runCodeRequest": {
    "filePath": "/path/to/Test.java"
  },
  "error": false,
  "runCodeResults": [
      {
          "command": "javac Test.java",
          "output": ""
      },
      {
          "command": "java Test somecommand example",
          "output": "Good Bye!\n"
      }
  ]
}

# Output
## Test

````java
# Content of file
````
<details>
<summary>Click For Output!</summary>

````console
$ javac Test.java
$ java Test somecommand example
Good Bye!

$
````
</details>

 */
public class Main {

    public static ObjectMapper OBJECT_MAPPER = new ObjectMapper();
    public static MdFileManager MD_FILE_MANAGER = new MdFileManager();

    public static void main(String[] args) {

        Set<String> jsonSet = new LinkedHashSet<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(System.in))) {
            String line = null;
            // Reading stops at end of input or at the first line that is exactly "null"; any lines
            // after it are ignored. Exact duplicate lines collapse into one entry.
            while ((line = reader.readLine()) != null && !"null".equals(line)) {
                jsonSet.add(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Getting error when reading paths.");
        }


        // Parse each input line as json

        Set<RunCodeResponse> runCodeResponses = jsonSet.stream().map(Main::jsonToRunCodeResponse).collect(Collectors.toSet());
        // The set passed in is never null, so createMdFile always returns a value here; if every
        // entry is dropped, an empty line is printed.
        System.out.println(MD_FILE_MANAGER.createMdFile(runCodeResponses).orElse(null));
    }

    private static RunCodeResponse jsonToRunCodeResponse(String json) {
        try {
            // A line that cannot be parsed is logged and becomes null; the null stays in the set
            // and createMdFile filters it out.
            return OBJECT_MAPPER.readValue(json, RunCodeResponse.class);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
}
