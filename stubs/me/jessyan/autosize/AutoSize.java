// Stand-in for AndroidAutoSize's AutoSize (me.jessyan:autosize), which no registry serves. This stand-in
// rewrites no screen density, so there is nothing to set up for other processes.
package me.jessyan.autosize;

import android.content.Context;

public final class AutoSize {

    private AutoSize() {
    }

    public static void initCompatMultiProcess(Context context) {
    }
}
