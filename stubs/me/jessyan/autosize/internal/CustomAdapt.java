// Stand-in for AndroidAutoSize's CustomAdapt (me.jessyan:autosize), which no registry serves: a screen's
// own design size.
package me.jessyan.autosize.internal;

public interface CustomAdapt {

    /** True to scale from the design width, false from the design height. */
    boolean isBaseOnWidth();

    /** The design size, in dp, along the side isBaseOnWidth() picks. */
    float getSizeInDp();
}
