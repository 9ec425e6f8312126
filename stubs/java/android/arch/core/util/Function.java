/*
 * Stand-in: part of a small working replacement for android.arch lifecycle/core 1.1.1, which no
 * registry here serves (see README). Only the members that the app and the served libraries call.
 */
package android.arch.core.util;

public interface Function<I, O> {
    O apply(I input);
}
