package com.solvofen.zerorentsharing;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;


import com.solvofen.zerorentsharing.activity.SplashActivity;
import com.solvofen.zerorentsharing.application.MApplication;
import com.solvofen.zerorentsharing.fragment.TabHomeFragment;
import com.solvofen.zerorentsharing.fragment.TabMineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends ServerTest {

    private static SplashActivity launch() {
        MApplication app = (MApplication) RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails if the manifest's launcher entry points anywhere but the splash screen.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    @Test
    public void firstLaunchAsksAgreementThenShowsTabs() {
        SplashActivity splash = launch();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        agreement.findViewById(R.id.tv_sure).performClick();
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = controller.get();
        // The fragment placed in R.id.framelayout at start is expected to be the home tab.
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.framelayout);
        assertTrue(home instanceof TabHomeFragment);
        assertTrue(home.isVisible());
        idle();
        main.findViewById(R.id.rb_tab_account).performClick();
        idle();
        // Switching tabs hides home, so the account tab is looked for among all fragments rather
        // than in the frame.
        assertFalse(home.isVisible());
        boolean mineShown = false;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            mineShown |= f instanceof TabMineFragment && f.isVisible();
        }
        assertTrue(mineShown);

        // Recreated, as on rotation, the screen shows one tab, not the restored ones beside a new Home.
        controller.recreate();
        idle();
        // recreate builds a new activity, so the count is read through controller.get() and not
        // from main.
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().stream().filter(Fragment::isVisible).count());

        // A second launch goes on to the tabs after 2 s without asking again.
        ShadowDialog.reset();
        SplashActivity again = launch();
        assertNull(ShadowDialog.getLatestDialog());
        // Two seconds of looper time let the splash fire its delayed start of MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingTheAgreementClosesTheApp() {
        SplashActivity splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(splash.isFinishing());
        // A null here means the refusal started no other screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
