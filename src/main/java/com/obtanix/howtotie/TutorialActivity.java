/*
 * Reuses the picker's layout and adapter. The page count is tutorials[tutorialI], so each array
 * entry counts one tutorial's pictures, and a missing extra means tutorial 0.
 */
package com.obtanix.howtotie;

import android.support.v4.app.Fragment;

/** The picker's pager, through the pictures of the tutorial it hands on. */
public class TutorialActivity extends SelectionActivity {
    @Override
    int pageCount() {
        return tutorials[getIntent().getIntExtra("tutorialI", 0)];
    }

    @Override
    Fragment page(int position) {
        return TutorialFragment.newInstance(getIntent().getIntExtra("tutorialI", 0), position);
    }
}
