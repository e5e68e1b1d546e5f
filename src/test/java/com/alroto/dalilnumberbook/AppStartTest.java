package com.alroto.dalilnumberbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashGoesOnToNotificationScreenAfterUpdateCheckFails() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // Play Core's update check fails here; its failure listener launches the next screen after a delay.
        Intent next = LaunchApp.nextScreen(splash);
        assertEquals(notiftionactivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // An immediate update that the user cancels also leads on to the next screen.
        shadowOf(splash).callOnActivityResult(2, Activity.RESULT_CANCELED, null);
        assertEquals(notiftionactivity.class.getName(), LaunchApp.nextScreen(splash).getComponent().getClassName());
    }

    @Test
    public void notificationButtonAsksForThePermissionWhoseHiddenNameIsRejected() {
        notiftionactivity activity = Robolectric.buildActivity(notiftionactivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // Not granted on SDK 35: the screen stays to ask.
        assertNull(shadow.getNextStartedActivity());

        // The click launches the permission request; the permission's name is hidden (empty) and is refused,
        // so no answer comes back and the search screen is not started.
        IllegalArgumentException refused = assertThrows(IllegalArgumentException.class,
                () -> activity.findViewById(R.id.button).performClick());
        assertTrue(refused.getMessage().contains("must not contain null or empty values"));
        assertNull(shadow.getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
