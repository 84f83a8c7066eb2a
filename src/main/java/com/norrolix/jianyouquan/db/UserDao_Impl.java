/*
 * Implements UserDao over a Room database by binding User fields to SQLite statements and mapping
 * cursor rows back to User objects. The constructor builds two reusable adapters that share the
 * database handle: one for insert-or-replace and one for delete-by-uid. insert and deleteUsers
 * wrap these adapters in a transaction, so a batch commits or rolls back as a whole. loadUser
 * wraps the select in an RxRoom Flowable that reruns it whenever the user table is invalidated,
 * while loadAllUsers runs the same query once, synchronously.
 */
package com.norrolix.jianyouquan.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class UserDao_Impl implements UserDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfUser;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUser;

    public UserDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
            public String createQuery() {
                // nullif(?, 0) passes NULL for a uid of 0, leaving the key to the table's own
                // rule, while any other uid combined with OR REPLACE overwrites a row with the
                // same key; e.g. uid 0 inserts a new row, uid 5 replaces row 5.
                return "INSERT OR REPLACE INTO `User`(`uid`,`name`,`address`,`phone`,`age`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            // Binds positions 1 to 5 in the column order of the query above; nullable String and
            // Integer fields bind SQL NULL instead of a value.
            public void bind(SupportSQLiteStatement stmt, User value) {
                // uid is bound as a plain number, so a uid of 0 reaches the nullif above
                // unchanged.
                stmt.bindLong(1, value.getUid());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }

                if (value.getAddress() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAddress());
                }

                if (value.getPhone() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPhone());
                }

                if (value.getAge() == null) {
                    stmt.bindNull(5);
                } else {
                    // age is a boxed Integer, unboxed and widened to long only after the null
                    // check.
                    stmt.bindLong(5, (long) value.getAge());
                }

            }
        };
        this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
            public String createQuery() {
                return "DELETE FROM `User` WHERE `uid` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, User value) {
                // Only uid identifies the row to delete; the other fields of the passed User play
                // no part.
                stmt.bindLong(1, value.getUid());
            }
        };
    }

    /**
     * Returns one row id per User, in argument order, as produced by the insertion adapter.
     */
    public List<Long> insert(User... users) {
        this.__db.beginTransaction();
        List ids;
        try {
            ids = this.__insertionAdapterOfUser.insertAndReturnIdsList(users);
            // Reached only after every insert returned; an exception skips it, so endTransaction
            // rolls the whole batch back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
        return ids;
    }

    public void deleteUsers(User... users) {
        this.__db.beginTransaction();
        try {
            // handleMultiple runs the delete once per User inside the single transaction; a uid
            // with no matching row deletes nothing.
            this.__deletionAdapterOfUser.handleMultiple(users);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    public Flowable<List<User>> loadUser() {
        // The statement is acquired once per Flowable and reused for every re-query, so it is
        // released in the callable's finalize rather than after a query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from user", 0);
        // The table-name array tells RxRoom which table's invalidation makes it call call() again
        // and emit a new list.
        return RxRoom.createFlowable(this.__db, new String[]{"user"}, new Callable<List<User>>() {
            protected void finalize() {
                _statement.release();
            }

            public List<User> call() throws Exception {
                Cursor _cursor = UserDao_Impl.this.__db.query(_statement);

                List _result;
                try {
                    // Column indexes are looked up by name on each query; a missing column throws
                    // IllegalArgumentException before any row is read.
                    int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
                    int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
                    int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
                    int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("age");
                    // Sized from getCount so the list need not grow; an empty table yields an
                    // empty list, not null.
                    _result = new ArrayList(_cursor.getCount());

                    while (_cursor.moveToNext()) {
                        User _item = new User();
                        _item.setUid(_cursor.getLong(_cursorIndexOfUid));
                        _item.setName(_cursor.getString(_cursorIndexOfName));
                        _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
                        _item.setPhone(_cursor.getString(_cursorIndexOfPhone));
                        Integer _tmpAge;
                        // age is read through isNull because an int cannot carry NULL, which keeps
                        // no age distinct from age 0.
                        if (_cursor.isNull(_cursorIndexOfAge)) {
                            _tmpAge = null;
                        } else {
                            _tmpAge = _cursor.getInt(_cursorIndexOfAge);
                        }

                        _item.setAge(_tmpAge);
                        _result.add(_item);
                    }
                } finally {
                    // The cursor is closed even if mapping throws; the statement stays alive for
                    // the next re-query.
                    _cursor.close();
                }

                return _result;
            }
        });
    }

    /**
     * Synchronous counterpart of loadUser: same query and same row mapping, but one result with no
     * change tracking.
     */
    public List<User> loadAllUsers() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from user", 0);

        Cursor _cursor = this.__db.query(_statement);
        List _result;

        try {
            int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
            int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
            int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("age");
            _result = new ArrayList(_cursor.getCount());

            while (_cursor.moveToNext()) {
                User _item = new User();
                _item.setUid(_cursor.getLong(_cursorIndexOfUid));
                _item.setName(_cursor.getString(_cursorIndexOfName));
                _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
                _item.setPhone(_cursor.getString(_cursorIndexOfPhone));
                Integer _tmpAge;
                if (_cursor.isNull(_cursorIndexOfAge)) {
                    _tmpAge = null;
                } else {
                    _tmpAge = _cursor.getInt(_cursorIndexOfAge);
                }

                _item.setAge(_tmpAge);
                _result.add(_item);
            }
        } finally {
            _cursor.close();
            // Unlike in loadUser, the statement is used only once here, so it goes back to Room's
            // pool as soon as the cursor closes.
            _statement.release();
        }

        return _result;
    }
}
