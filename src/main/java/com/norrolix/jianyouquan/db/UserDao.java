package com.norrolix.jianyouquan.db;

import io.reactivex.Flowable;

import java.util.List;

/**
 * loadUser emits again after each User table change; loadAllUsers reads only once.
 */
public interface UserDao {
    // 将User数据保存到数据库中
    List<Long> insert(User... users);

    //删除指定的User
    void deleteUsers(User... users);

    // 从User表中查询所有数据，并以Flowable的形式发送出去
    Flowable<List<User>> loadUser();

    // 直接返回所有数据
    List<User> loadAllUsers();

}
