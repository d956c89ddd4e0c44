package oracle.communications.platform.logging;

import java.util.logging.Logger;

/**
 * Makes the log of a class.
 */
public class LogFactory {

    public static Log getLog(Class<?> cls) {
        // Loggers are keyed by class name, so every Log made for one class writes to the same
        // java.util.logging logger.
        return new Log(Logger.getLogger(cls.getName()));
    }
}
