package fr.zaltatra.util;

import java.io.PrintStream;

/**
 * The parser's output: writes to the standard output current when it is created, so that a test
 * runner capturing System.out also captures it.
 */
public class ConsoleStream extends PrintStream {

    public ConsoleStream() {
        super(System.out, true);
    }
}
