/*
 * Source languages a run request can name; JAVA is the only constant.
 */
package com.fenverio.scripts.utils.code;

public enum Language {
    JAVA
}
