/*
 * Unchecked exception for reflection steps that cannot be carried out, optionally carrying the
 * list of names involved, which getMessage appends to the message.
 */
package fr.zaltatra.evaluation;

import java.util.Arrays;

public class ImpossibleOperationException extends RuntimeException {
    private static final long serialVersionUID = -8269395672357647121L;
    private String[] items;

    public ImpossibleOperationException() {
        super();
    }

    public ImpossibleOperationException(final String message) {
        super(message);
    }

    public ImpossibleOperationException(final Throwable cause) {
        super(cause);
    }

    public ImpossibleOperationException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public ImpossibleOperationException(final String message, final Throwable cause, final boolean enableSuppression, final boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }

    /**
     * Stored by reference as given; ClassFactory.getClasses uses it to attach the names it was
     * asked to resolve.
     */
    public void setItems(final String[] items) {
        this.items = items;
    }

    @Override
    public String getMessage() {
        String message = super.getMessage();
        if (items != null) {
            // Example: message "boom" with items {"int", "Foo"} gives "boom//[int, Foo]"; a null
            // base message becomes "null//[...]".
            message += "//" + Arrays.toString(items);
        }
        return message;
    }

}
