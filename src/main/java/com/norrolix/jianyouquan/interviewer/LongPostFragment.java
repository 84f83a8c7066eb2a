package com.norrolix.jianyouquan.interviewer;

import androidx.fragment.app.Fragment;

/**
 * 长期兼职
 */
public class LongPostFragment extends Fragment {

}
