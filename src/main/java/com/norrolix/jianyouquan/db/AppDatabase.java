/*
 * Room database base whose single abstract method hands out the UserDao used for User table
 * access.
 */
package com.norrolix.jianyouquan.db;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {

    public abstract UserDao userDao();
}
