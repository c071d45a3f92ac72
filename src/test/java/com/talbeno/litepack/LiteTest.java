/*
 * Checks that install fills Lite's context, cache and task entry points and makes the files
 * directory, and that unInstall nulls all three.
 */
package com.talbeno.litepack;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class LiteTest {

    @Test
    public void installSetsEntranceAndUnInstallClearsIt() {
        // Clears anything an earlier test left installed, so install starts from nothing.
        Lite.unInstall();
        Application app = RuntimeEnvironment.getApplication();
        Lite.install(app);
        assertSame(app.getApplicationContext(), Lite.getConnect());
        assertNotNull(Lite.kvCache);
        assertNotNull(Lite.task);
        assertTrue(new File(app.getDataDir(), "files").isDirectory());
        Lite.unInstall();
        assertNull(Lite.getConnect());
        assertNull(Lite.kvCache);
        assertNull(Lite.task);
        // Repeating unInstall when nothing is installed must not throw.
        Lite.unInstall();
    }
}
