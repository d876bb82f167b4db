/*
 * Stand-in for the AssetSQLiteOpenHelper library's factory (not served here). It hands Room the
 * database packaged in the app's assets: when the database file of the given name is not there
 * yet, the asset of that name is copied to the database path first, so Room opens the bundled
 * rows instead of an empty new file. Opening itself is left to Room's framework helper.
 */
package com.fstyle.library.helper;

import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetSQLiteOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        File dbFile = configuration.context.getDatabasePath(configuration.name);
        if (!dbFile.exists()) {
            dbFile.getParentFile().mkdirs();
            try (InputStream in = configuration.context.getAssets().open(configuration.name);
                 OutputStream out = new FileOutputStream(dbFile)) {
                byte[] buffer = new byte[8192];
                int length;
                while ((length = in.read(buffer)) > 0) {
                    out.write(buffer, 0, length);
                }
            } catch (IOException e) {
                throw new RuntimeException("Could not copy " + configuration.name + " from the assets", e);
            }
        }
        return new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }
}
