/*
 * Runs the key-value cache against a real database file under Robolectric, with tearDown closing
 * whatever a test installed. The tests cover persistence across reinstall, version upgrades,
 * partial and full deletes, and the reads that fall back to defaults.
 */
package com.talbeno.litepack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.talbeno.litepack.cache.KVCache;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KVCacheTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        Lite.unInstall();
    }

    private void install(String name, int version) {
        Lite.install(new Lite.Builder().setApplication(app).setDataBaseName(name).setDataBaseVersion(version));
    }

    @Test
    public void savedValuesOutliveReinstall() {
        Lite.install(app);
        Lite.kvCache.save("name", "sky");
        Lite.kvCache.save("name", "lite");
        Lite.unInstall();
        // Reinstalling reopens the same file, so the later save, "lite", must still be there.
        Lite.install(app);
        assertEquals("lite", Lite.kvCache.read("name"));
        // Without a builder, install(app) stores into a file named _SKY.db.
        assertTrue(app.getDatabasePath("_SKY.db").exists());
    }

    @Test
    public void builderOpensNamedDatabaseAndUpgradeKeepsValues() {
        install("up.db", 2);
        Lite.kvCache.mapPut("name", "sky");
        Lite.unInstall();
        // Going from version 2 to 3 runs onUpgrade, whose migrate only adds missing tables, so the
        // saved row survives.
        install("up.db", 3);
        assertEquals("sky", Lite.kvCache.read("name"));
        Lite.unInstall();
        // Plain Android SQLite opens the file after unInstall, and the helper must have recorded
        // version 3.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("up.db").getPath(), null, 0);
        assertEquals(3, db.getVersion());
        db.close();
    }

    @Test
    public void upgradeMakesMissingTable() {
        // A version-1 file with no tables makes install at version 2 take the upgrade path instead
        // of onCreate, so the table exists only because migrate creates it.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("old.db"), null);
        db.setVersion(1);
        db.close();
        install("old.db", 2);
        Lite.kvCache.save("name", "sky");
        assertEquals("sky", Lite.kvCache.read("name"));
    }

    @Test
    public void removalsTakeOnlyWhatTheyName() {
        Lite.install(app);
        KVCache cache = Lite.kvCache;
        cache.save("user_a", "1");
        cache.save("b_user", "2");
        cache.save("other", "3");
        cache.save("kept", "4");
        // Substring matching takes user_a and b_user, giving a count of 2, and leaves other and
        // kept.
        assertEquals(2, cache.deleteLikeItem("user"));
        assertNull(cache.read("user_a"));
        assertNull(cache.read("b_user"));
        cache.del("other");
        assertNull(cache.read("other"));
        assertEquals("4", cache.read("kept"));
        cache.clear();
        assertNull(cache.read("kept"));
    }

    @Test
    public void readsFallBackToDefaults() {
        Lite.install(app);
        Lite.kvCache.save("number", "42");
        Lite.kvCache.save("word", "sky");
        assertEquals(42, Lite.kvCache.readToInt("number", 7));
        // Text that is not an int and a missing key both fall back to 7.
        assertEquals(7, Lite.kvCache.readToInt("word", 7));
        assertEquals(7, Lite.kvCache.readToInt("absent", 7));
        assertEquals("def", Lite.kvCache.read("absent", "def"));
        assertEquals("sky", Lite.kvCache.read("word", "def"));
    }
}
