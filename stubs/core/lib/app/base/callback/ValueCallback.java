// Stand-in for the maker's library class of this name, which no registry serves.
package core.lib.app.base.callback;

public interface ValueCallback<T> {
    void onValue(T value);

    void onComplete();
}
