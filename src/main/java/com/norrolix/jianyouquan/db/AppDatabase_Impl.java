/*
 * Sets up the SQLite database behind AppDatabase. On first open it creates the User table and
 * Room's master table, and on later opens after a migration it checks the stored User columns
 * against the expected ones. createOpenHelper wires these steps into a RoomOpenHelper,
 * createInvalidationTracker lists User so observers hear about writes, clearAllTables empties User
 * inside a transaction, and userDao hands out one shared UserDao.
 */
package com.norrolix.jianyouquan.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

/**
 * AppDatabase as Room 2.0.0's compiler generates it (Room.databaseBuilder loads "AppDatabase_Impl" by name),
 * written by hand because room-compiler is not used: version 1, one table User(uid, name, address, phone, age)
 * as UserDao_Impl reads and writes it. The identity hash is a fixed text, not the compiler's schema digest.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Written into room_master_table and passed to RoomOpenHelper as both identity hash and legacy
     * hash; changing it makes an existing database fail Room's identity check on open.
     */
    private static final String IDENTITY_HASH = "jianyouquan-app-database-user-v1";

    /**
     * volatile so the unlocked read in userDao sees a DAO that another thread has fully built.
     */
    private volatile UserDao _userDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // uid is an AUTOINCREMENT primary key, so SQLite never reuses a deleted id; name,
                // address, phone and age allow NULL, matching the nullable Integer age in User.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `address` TEXT, `phone` TEXT, `age` INTEGER)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps exactly one row under id 42, the row RoomOpenHelper
                // reads the hash back from.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops only User; room_master_table stays, and createAllTables rewrites its row
                // afterwards.
                _db.execSQL("DROP TABLE IF EXISTS `User`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks holds the callbacks added on the builder and is null when none were
                // added.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stores the open database and starts change tracking on it before any user
                // callback runs, so callbacks already see a ready database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // Expected shape of User: uid is the only primary key column (position 1) and the
                // only non-null one; the capacity 5 is the column count.
                final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(5);
                _columnsUser.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
                _columnsUser.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsUser.put("address", new TableInfo.Column("address", "TEXT", false, 0));
                _columnsUser.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
                _columnsUser.put("age", new TableInfo.Column("age", "INTEGER", false, 0));
                final TableInfo _infoUser = new TableInfo("User", _columnsUser,
                        new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingUser = TableInfo.read(_db, "User");
                // A mismatch throws instead of opening a database whose User table no longer
                // matches the User class.
                if (!_infoUser.equals(_existingUser)) {
                    throw new IllegalStateException("Migration didn't properly handle User(com.norrolix.jianyouquan.db.User).\n"
                            + " Expected:\n" + _infoUser + "\n" + " Found:\n" + _existingUser);
                }
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The factory from the builder configuration builds the actual SQLite helper; a null name
        // gives an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only User is tracked; a new table must be added here or its writes won't notify
        // observers.
        return new InvalidationTracker(this, "User");
    }

    @Override
    public void clearAllTables() {
        // Deleting rows blocks on disk, so this throws when called on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `User`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint moves logged pages into the main
            // file, then VACUUM shrinks it; SQLite refuses VACUUM inside a transaction, so it is
            // skipped while an outer transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public UserDao userDao() {
        // Double-checked lazy creation: the fast path skips the lock once the DAO exists, and the
        // second check under the lock stops two threads from each building one.
        if (_userDao != null) {
            return _userDao;
        }
        synchronized (this) {
            if (_userDao == null) {
                _userDao = new UserDao_Impl(this);
            }
            return _userDao;
        }
    }
}
