package oracle.communications.platform.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The platform's log, written through java.util.logging.
 */
public class Log {

    private final Logger logger;

    Log(Logger logger) {
        this.logger = logger;
    }

    /**
     * Logs an exception at SEVERE level under the given message id, with the message parts
     * joined.
     */
    public void exception(String id, Throwable t, Object... message) {
        // The id is joined to the message parts with no separator, so any separator has to be part
        // of the id or the first part.
        logger.log(Level.SEVERE, id + text(message), t);
    }

    /**
     * Joins the message parts into one text.
     */
    public static String text(Object... message) {
        StringBuilder text = new StringBuilder();
        for (Object part : message) {
            // A null part is written as "null" by StringBuilder.append(Object).
            text.append(part);
        }
        return text.toString();
    }
}
