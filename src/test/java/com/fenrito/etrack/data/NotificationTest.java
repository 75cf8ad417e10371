/*
 * Feeds a push payload straight into MyNotificationExtenderService and checks what it posts. There
 * must be exactly one notification. Its text must be the push's alert, its color the expected
 * value, and it must carry a large icon.
 */
package com.fenrito.etrack.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.onesignal.NotificationExtenderService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.List;

/** A work-order push, the received side: the opened side is in ui.WODetailsScreenTest. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    @Test
    public void extenderGivesTheShownNotificationTheLauncherIconAndBlue() throws Exception {
        // custom is put as a string holding JSON, not as a nested object, matching a payload that
        // arrives as text.
        JSONObject push = new JSONObject().put("alert", "Work order 102 assigned").put("title", "eTrack")
                .put("custom", new JSONObject().put("i", "push-102")
                        .put("a", new JSONObject().put("Mstr_WOService_Id", "102")).toString());
        MyNotificationExtenderService service =
                Robolectric.buildService(MyNotificationExtenderService.class).create().get();
        // The SDK hands a received push to its extender service as JobIntentService work, with the
        // push as "json_payload"; Robolectric runs no job scheduler, so the work is handed over here.
        Method handOver = NotificationExtenderService.class.getDeclaredMethod("onHandleWork", Intent.class);
        // setAccessible lets the test call onHandleWork on the service instance whatever its
        // declared access.
        handOver.setAccessible(true);
        handOver.invoke(service, new Intent().putExtra("json_payload", push.toString()));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The shadow records every notification posted through the manager, so a count of exactly
        // one also shows the push was not posted twice.
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Work order 102 assigned", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
        // color is compared as the whole ARGB int, alpha included.
        assertEquals(0xFF0000FF, shown.get(0).color);
        assertNotNull(shown.get(0).getLargeIcon());
    }
}
