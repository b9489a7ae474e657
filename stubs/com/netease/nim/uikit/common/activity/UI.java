/* Plain stand-in of the NetEase IM (NIM) UIKit, written from the app's calls: in memory, no network. */
package com.netease.nim.uikit.common.activity;

import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.netease.nim.uikit.common.fragment.TFragment;

/** Base of the kit's screens. */
public class UI extends AppCompatActivity {
    /**
     * Places the fragment in its container, unless a fragment of the same class is already there
     * (as after a restore); returns the one that is shown.
     */
    public TFragment addFragment(TFragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        String tag = fragment.getClass().getName();
        TFragment shown = (TFragment) fm.findFragmentByTag(tag);
        if (shown != null) {
            return shown;
        }
        fm.beginTransaction().add(fragment.getContainerId(), fragment, tag).commitAllowingStateLoss();
        return fragment;
    }
}
