package unnamed;

import java.lang.reflect.Method;

/**
 * Holds a reflectively found method; null when it was not found.
 */
public abstract class MethodHolder {
    /**
     * Static, so shared by every holder; stays null when the lookup found nothing.
     */
    public static Method method;
}
