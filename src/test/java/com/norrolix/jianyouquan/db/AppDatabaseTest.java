/*
 * Builds the app's Room database under Robolectric and runs UserDao's insert, both reads and
 * delete against it in one pass. A Flowable subscription is opened before the insert, so the test
 * also checks that the Flowable emits again when the table changes.
 */
package com.norrolix.jianyouquan.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;

import com.norrolix.jianyouquan.AppTest;

import io.reactivex.subscribers.TestSubscriber;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The Room database opens on SQLite; UserDao_Impl inserts, reads (once and as a Flowable) and deletes User rows. */
public class AppDatabaseTest extends AppTest {

    /**
     * Each user gets the same phone; age is a boxed Integer, so null is stored and read back as
     * null.
     */
    static User user(String name, Integer age) {
        User u = new User();
        u.setName(name);
        u.setPhone("13800000001");
        u.setAge(age);
        return u;
    }

    @Test
    public void insertsReadsAndDeletesUsers() {
        // Main-thread queries are allowed because the test calls the DAO directly on the test
        // thread.
        AppDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "app.db")
                .allowMainThreadQueries().build();
        UserDao dao = db.userDao();
        TestSubscriber<List<User>> rows = dao.loadUser().test();
        // The Flowable emits the table's current contents once on subscribe, before anything is
        // inserted.
        rows.awaitCount(1);

        List<Long> ids = dao.insert(user("张三", 30), user("李四", null));
        // The insert makes the Flowable emit a second time, and that list holds both new rows.
        rows.awaitCount(2);
        assertEquals(2, rows.values().get(1).size());
        List<User> all = dao.loadAllUsers();
        assertEquals("李四", all.get(1).getName());
        assertNull(all.get(1).getAge());

        // Only the uid is set: Room's delete matches rows by primary key, so the other fields are
        // not needed.
        User first = new User();
        first.setUid(ids.get(0));
        dao.deleteUsers(first);
        all = dao.loadAllUsers();
        assertEquals(1, all.size());
        assertEquals(ids.get(1).longValue(), all.get(0).getUid());
        db.close();
    }
}
