// Stand-in for the maker's library class of this name, which no registry serves.
package core.lib.app.base.util.timer;

public interface CountDownListener {
    void onTick(long millisUntilFinished);

    void onCancel();

    void onFinish();
}
