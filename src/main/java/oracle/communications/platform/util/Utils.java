package oracle.communications.platform.util;

import oracle.communications.platform.logging.Log;

/**
 * Checks shared by the persistence beans.
 */
public class Utils {

    /**
     * Logs and throws an IllegalArgumentException with the given message when the value is null.
     */
    public static void checkNull(Object value, Log log, String id, Object... message) {
        if (value == null) {
            // The same text becomes the exception message and, after the id, the logged message.
            IllegalArgumentException e = new IllegalArgumentException(Log.text(message));
            log.exception(id, e, message);
            // Thrown after it is logged, so callers need not log it again.
            throw e;
        }
    }
}
