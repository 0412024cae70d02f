package unnamed;

import java.lang.reflect.Method;

/**
 * A reference to a method. For a lifecycle handler, method is the handler and callType the number
 * of arguments it takes (0, 1 or 2). The seven-argument form is a function reference bound to a
 * receiver: arity, receiver, owner class, name, JVM signature, flags and kind.
 */
public final class MethodReference {
    /**
     * 0, 1 or 2: how many arguments the handler method is called with.
     */
    public int callType;
    public Method method;
    public final int arity;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;
    public final int kind;

    /**
     * Leaves callType and method unset; those belong to the lifecycle handler form.
     */
    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
        this.kind = kind;
    }
}
