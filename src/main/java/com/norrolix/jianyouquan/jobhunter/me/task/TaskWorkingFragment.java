/*
 * Sets the inherited type field to "2" right after AllTaskFragment's onCreate has run.
 */
package com.norrolix.jianyouquan.jobhunter.me.task;

import android.os.Bundle;

public class TaskWorkingFragment extends AllTaskFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = "2";
    }
}
