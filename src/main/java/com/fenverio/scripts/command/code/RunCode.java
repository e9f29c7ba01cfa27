/*
 * Contract for running one source-file request and reporting its outcome.
 */
package com.fenverio.scripts.command.code;

import com.fenverio.scripts.utils.code.RunCodeRequest;
import com.fenverio.scripts.utils.code.RunCodeResponse;

public interface RunCode {
    RunCodeResponse runCode(RunCodeRequest runCodeRequest);
}
