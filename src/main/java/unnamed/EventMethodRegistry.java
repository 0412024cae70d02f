/*
 * Groups lifecycle observer methods by the Lifecycle.Event that triggers them and calls them by
 * reflection. The constructor keeps the given method-to-event map and builds the reverse map, from
 * event to a list of MethodReference. invokeCallbacks calls each reference in a list on the
 * target. Each call passes no arguments, the owner, or the owner and event, as its call type says.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EventMethodRegistry {
    public final HashMap eventsByHandler;
    public final HashMap handlersByEvent;

    public EventMethodRegistry(HashMap map) {
        this.eventsByHandler = map;
        this.handlersByEvent = new HashMap();
        // Invert the handler -> event map into event -> handlers
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Lifecycle.Event event = (Lifecycle.Event) entry.getValue();
            List list = (List) this.handlersByEvent.get(event);
            // The first method seen for an event creates its list and later ones append, so two
            // methods for one event give a list of two.
            if (list == null) {
                list = new ArrayList();
                this.handlersByEvent.put(event, list);
            }
            list.add((MethodReference) entry.getKey());
        }
    }

    public static void invokeCallbacks(List list, LifecycleOwner owner, Lifecycle.Event event, Object target) {
        if (list != null) {
            // Runs from the end of the list, so methods are called in the reverse of the order
            // they were added.
            for (int i = list.size() - 1; i >= 0; i--) {
                MethodReference reference = (MethodReference) list.get(i);
                Method method = reference.method;
                try {
                    // The call type tells how many arguments the observer method takes
                    int callType = reference.callType;
                    // A call type other than 0, 1 or 2 invokes nothing.
                    if (callType == 0) {
                        method.invoke(target);
                    } else if (callType == 1) {
                        method.invoke(target, owner);
                    } else if (callType == 2) {
                        method.invoke(target, owner, event);
                    }
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                } catch (InvocationTargetException e) {
                    // Passes on the exception the observer method itself threw as the cause, not
                    // the reflection wrapper.
                    throw new RuntimeException("Failed to call observer method", e.getCause());
                }
            }
        }
    }
}
