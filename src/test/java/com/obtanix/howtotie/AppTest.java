/*
 * Robolectric tests that drive MainActivity, the tutorial picker and a tutorial through their
 * views. Each test gets fresh instances of the fields: the application, a set-up MainActivity and
 * its no-ads button. page() selects a pager position and fetches that fragment's view by the tag
 * FragmentPagerAdapter gives it. click() performs a click and returns the Intent the activity
 * started as a result.
 */
package com.obtanix.howtotie;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowView;

import java.nio.file.Paths;
import java.util.Set;

import pictureserver.PictureServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    /** setup() also runs the onBillingInitialized that the billing stand-in posts. */
    private final MainActivity main = Robolectric.setupActivity(MainActivity.class);
    private final View noads = main.findViewById(R.id.buttonNoads);

    private static View page(FragmentActivity activity, int position) {
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(position, false);
        // Selecting the position first makes the pager create that fragment, so the lookup by its
        // android:switcher:<pager id>:<position> tag finds it.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView();
    }

    private static Intent click(FragmentActivity activity, View view) {
        view.performClick();
        // Returns null when the click started nothing, and removes the Intent it returns from the
        // queue of started activities.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void removeAdsIsRefusedUnpaidAndTurnsAdsOffPaid() {
        // Checks that ads initialisation was logged while MainActivity was being set up.
        assertFalse(ShadowLog.getLogsForTag("MobileAds").isEmpty());
        noads.performClick();
        // With nothing owned, purchase reports billing error 3, so the button stays visible and
        // ads stay on.
        assertTrue(noads.isShown() && app.getShowAds());
        // Only test code writes a purchase into the billing stand-in's store.
        app.getSharedPreferences("billing_stand_in", 0).edit().putStringSet("owned", Set.of("noads")).commit();
        noads.performClick();
        // Now that noads is owned, the click must hide the button and turn ads off.
        assertFalse(noads.isShown() || app.getShowAds());
        app.setShowAds(true);
        // A fresh MainActivity must find the purchase at startup and switch ads off again, even
        // after setShowAds(true).
        assertFalse(Robolectric.setupActivity(MainActivity.class).findViewById(R.id.buttonNoads).isShown() || app.getShowAds());
    }

    @Test
    public void pickerShowsTwoTutorialsAPageThenALastPageAndOpensTheClickedOne() throws Exception {
        // Builds the picker from the Intent that the start button fires.
        SelectionActivity picker = Robolectric.buildActivity(SelectionActivity.class, click(main, main.findViewById(R.id.buttonStart))).setup().get();
        // Page 0 holds tutorials 0 and 1, and page 1 holds tutorials 2 and 3.
        assertEquals("Four-in-hand Quick Half Windsor Neat", ShadowView.innerText(page(picker, 0)));
        assertEquals(R.drawable.menu_1, shadowOf(((ImageButton) page(picker, 0).findViewById(R.id.image1)).getDrawable()).getCreatedFromResId());
        assertEquals("Windsor Formal Bow tie Evening", ShadowView.innerText(page(picker, 1)));
        // Page 2 is the last page, and there normalLayout is hidden.
        assertFalse(page(picker, 2).findViewById(R.id.normalLayout).isShown());
        // The default of 9 makes a missing extra fail instead of passing as 0.
        assertEquals(0, click(picker, page(picker, 0).findViewById(R.id.image0)).getIntExtra("tutorialI", 9));
        // text1 is the second entry on page 1, so it opens tutorial 1*2+1 = 3.
        Intent third = click(picker, page(picker, 1).findViewById(R.id.text1));
        assertEquals(TutorialActivity.class.getName(), third.getComponent().getClassName());
        assertEquals(3, third.getIntExtra("tutorialI", 0));

        // Swapped numbers (0/3.jpg) would find no picture.
        HttpServer server = PictureServer.start(Paths.get("stubs/pictures"), Uri.parse(app.getString(R.string.url_prefix)).getPort());
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, third).setup().get();
        SimpleDraweeView image = tutorial.findViewById(R.id.image);
        // Polls up to 100 times at 100 ms, about 10 s in all, and runs the main looper's pending
        // tasks each time so the image load can deliver its result.
        for (int i = 0; i < 100 && !image.getHierarchy().hasImage(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Stops the server before the asserts, so a failed assert doesn't leave it holding the
        // port.
        server.stop(0);
        assertTrue(image.getHierarchy().hasImage());
        // The entry for tutorial 3 in tutorials is 2, so its pager has two picture pages.
        assertEquals(2, ((ViewPager) tutorial.findViewById(R.id.pager)).getAdapter().getCount());
    }

    /** The start, not a test (surefire skips nested classes): prints what MainActivity shows. */
    @RunWith(RobolectricTestRunner.class)
    public static class Start {
        @Test
        public void show() {
            System.out.println(ShadowView.innerText(Robolectric.setupActivity(MainActivity.class).getWindow().getDecorView()));
        }
    }
}
