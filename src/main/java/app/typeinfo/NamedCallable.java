/*
 * A named call target that takes Object varargs and returns R.
 */
package app.typeinfo;

public interface NamedCallable<R> {
    public String getName();

    public R invoke(Object... args);
}
