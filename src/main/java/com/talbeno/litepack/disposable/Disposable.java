/*
 * Declares one method, dispose, taking no arguments and returning nothing.
 */
package com.talbeno.litepack.disposable;

public interface Disposable {
    void dispose();
}
