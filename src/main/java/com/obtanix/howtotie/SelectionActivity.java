/*
 * Lists the tutorials in a ViewPager and opens the one the user clicks. onCreate loads the
 * tutorials int array, and the pager's adapter takes its page count and its fragments from
 * pageCount and page, which TutorialActivity overrides. Here only the length of the array matters.
 * Clicking an entry starts TutorialActivity and passes the clicked view's tag as the tutorialI
 * extra.
 */
package com.obtanix.howtotie;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class SelectionActivity extends AppCompatActivity {
    int[] tutorials;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pager);
        tutorials = getResources().getIntArray(R.array.tutorials);
        ((ViewPager) findViewById(R.id.pager)).setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return page(position);
            }

            @Override
            public int getCount() {
                return pageCount();
            }
        });
    }

    /** Full pages of tutorials, then the last page. */
    int pageCount() {
        // Uses integer division plus one. With ITEMS_PER_PAGE 2, 6 tutorials give 6/2+1 = 4 pages,
        // and 7 tutorials also give 4.
        return tutorials.length / SelectionFragment.ITEMS_PER_PAGE + 1;
    }

    Fragment page(int position) {
        // Only the final position, pageCount()-1, is flagged as the last page.
        return SelectionFragment.newInstance(position, position == pageCount() - 1);
    }

    public void onTutorialClick(View view) {
        // The clicked view's tag must hold the tutorial's index as an Integer, and
        // TutorialActivity reads it back from tutorialI.
        startActivity(new Intent(this, TutorialActivity.class).putExtra("tutorialI", (Integer) view.getTag()));
    }
}
