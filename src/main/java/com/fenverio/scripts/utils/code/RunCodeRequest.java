/*
 * Mutable request holding a source file path and its language. It has plain setters plus fluent
 * variants that return this so calls can chain. Either field may stay null, and the runners check
 * for that.
 */
package com.fenverio.scripts.utils.code;

public class RunCodeRequest {

    private String filePath;
    private Language language;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Returns this so a request can be built in one chained expression, as Main does.
     */
    public RunCodeRequest filePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public Language getLanguage() {
        return language;
    }

    public void setLanguage(Language language) {
        this.language = language;
    }

    public RunCodeRequest language(Language language) {
        this.language = language;
        return this;
    }

    @Override
    public String toString() {
        return "RunCodeRequest{" +
                "filePath='" + filePath + '\'' +
                ", language=" + language +
                '}';
    }
}
