// Stand-in for the run-time binder of the hardened build: it bound the bodies of `native` methods from a payload
// that does not exist. Every body is now plain Java, so there is nothing to bind.
package com.ali;

public class fixHelper {
    public static void fixfunc(int[] ids) {
    }
}
