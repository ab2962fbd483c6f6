package fr.zaltatra.util;

/**
 * Wraps a failure of DataManager's cipher. Unchecked, like ImpossibleOperationException.
 */
public class OperationException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public OperationException(final Throwable cause) {
        super(cause);
    }
}
