// Stand-in for the maker's obfuscated log utility of this name, which no registry serves.
package c.b.a.c;

import android.util.Log;

public final class q {
    private static final String TAG = "q";

    private q() {
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }
}
