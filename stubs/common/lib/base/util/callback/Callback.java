// Stand-in for the maker's library class of this name, which no registry serves.
package common.lib.base.util.callback;

public interface Callback<T> {
    void onResult(T value);
}
