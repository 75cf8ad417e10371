/*
 * Customizes each incoming OneSignal notification before it is shown. The extender sets the
 * launcher icon as the large icon and sets an accent colour, then displayNotification posts the
 * customized notification. Returning true tells OneSignal the notification was handled here, so
 * its default display is skipped.
 */
package com.fenrito.etrack.data;

import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.fenrito.etrack.R;
import com.fenrito.etrack.ui.MyApplication;
import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationDisplayedResult;
import com.onesignal.OSNotificationReceivedResult;

import java.math.BigInteger;

public class MyNotificationExtenderService extends NotificationExtenderService {
    @Override
    protected boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult) {
        OverrideSettings overrideSettings = new OverrideSettings();
        overrideSettings.extender = new NotificationCompat.Extender() {
            @Override
            public NotificationCompat.Builder extend(NotificationCompat.Builder builder) {
                // Uses the launcher icon as large icon and sets a blue accent color.

                builder.setLargeIcon(BitmapFactory.decodeResource(MyApplication.getContext().getResources(),
                                                                                   R.mipmap.ic_launcher));
                // The hex value exceeds Integer.MAX_VALUE, so Integer.parseInt would throw.
                // BigInteger.intValue keeps the low 32 bits as the signed ARGB int that setColor
                // expects.
                return  builder.setColor(new BigInteger("FF0000FF",16).intValue());
            }
        };


        OSNotificationDisplayedResult displayedResult = displayNotification(overrideSettings);
        Log.d("OneSignalExample", "Notification displayed with id: " + displayedResult.androidNotificationId);

        return true;
    }
}
