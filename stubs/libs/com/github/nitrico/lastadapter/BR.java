// Stand-in for the BR that the data-binding build makes for LastAdapter: the app's variable ids.
package com.github.nitrico.lastadapter;

public class BR {
    public static final int _all = 0;
    public static final int item = 1;
}
