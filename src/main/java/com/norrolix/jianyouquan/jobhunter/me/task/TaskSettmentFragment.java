/*
 * Sets the inherited type field to "3" right after AllTaskFragment's onCreate has run.
 */
package com.norrolix.jianyouquan.jobhunter.me.task;

import android.os.Bundle;

public class TaskSettmentFragment extends AllTaskFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = "3";
    }
}
