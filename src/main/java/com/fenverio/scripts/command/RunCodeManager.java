/*
 * Dispatches run requests by language to one shared JavaRunCode instance. A null request or an
 * unsupported language becomes an error response instead of an exception.
 */
package com.fenverio.scripts.command;

import com.fenverio.scripts.command.code.JavaRunCode;
import com.fenverio.scripts.utils.code.Language;
import com.fenverio.scripts.utils.code.RunCodeRequest;
import com.fenverio.scripts.utils.code.RunCodeResponse;

import java.util.Set;
import java.util.stream.Collectors;

public class RunCodeManager {
    private static final JavaRunCode JAVA_RUN_CODE = new JavaRunCode();

    /**
     * Collects into an unordered set, so responses do not follow request order. RunCodeResponse
     * does not override equals, so every response is kept.
     */
    public Set<RunCodeResponse> runAllCode(Set<RunCodeRequest> runCodeRequests) {
        return runCodeRequests.stream().map(this::runCode).collect(Collectors.toSet());
    }

    public RunCodeResponse runCode(RunCodeRequest runCodeRequest) {
        if (runCodeRequest == null) {
            return new RunCodeResponse().error(Boolean.TRUE).errorMessage("Request is null.");
        }

        if (runCodeRequest.getLanguage() == Language.JAVA) {
            return JAVA_RUN_CODE.runCode(runCodeRequest);
        }

        return new RunCodeResponse().error(Boolean.TRUE).errorMessage("Language is not supported.").runCodeRequest(runCodeRequest);
    }
}
