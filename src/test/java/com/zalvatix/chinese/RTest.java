/*
 * Robolectric tests that check the generated resource constants against the packaged resources:
 * the app label and icon, that every constant resolves back to its own type and name, and that the
 * update dialog and download notification layouts build with the expected views and default texts.
 * All tests share one application context, and the two layout tests read text through assertText.
 */
package com.zalvatix.chinese;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.*;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void appHasItsNameAndIcon() {
        assertEquals(R.string.app_name, app.getApplicationInfo().labelRes);
        assertEquals(R.drawable.icon, app.getApplicationInfo().icon);
        // Fails on a debug build, so these tests pass only against the release configuration.
        assertFalse(BuildConfig.DEBUG);
    }

    @Test
    public void everyIdNamesItsResource() throws Exception {
        // Each nested class is one resource type, so field x in class id must resolve to
        // "com.zalvatix.chinese:id/x".
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                // getInt(null) works because the fields are static; a constant pointing at the
                // wrong entry fails here.
                assertEquals("com.zalvatix.chinese:" + type.getSimpleName() + "/" + field.getName(), app.getResources().getResourceName(field.getInt(null)));
            }
        }
    }

    @Test
    public void updateDialogOpensWithItsViews() {
        // A null root inflates the layout detached, without parent layout params.
        View dialog = LayoutInflater.from(app).inflate(R.layout.umeng_update_dialog, null);
        assertTrue(dialog.findViewById(R.id.umeng_update_wifi_indicator) instanceof ImageView);
        assertTrue(dialog.findViewById(R.id.umeng_update_id_close) instanceof Button);
        ((TextView) dialog.findViewById(R.id.umeng_update_content)).setText("Fixes");
        assertText(dialog, R.id.umeng_update_content, "Fixes");
        assertTrue(dialog.findViewById(R.id.umeng_update_id_check) instanceof CheckBox);
        assertText(dialog, R.id.umeng_update_id_check, "Ignore this version");
        assertText(dialog, R.id.umeng_update_id_ok, "Update now");
        assertText(dialog, R.id.umeng_update_id_cancel, "Not now");
        assertText(dialog, R.id.umeng_update_id_ignore, "Ignore");
    }

    @Test
    public void downloadNotificationShowsProgress() {
        RemoteViews views = new RemoteViews(app.getPackageName(), R.layout.umeng_common_download_notification);
        views.setTextViewText(R.id.umeng_common_title, "App");
        views.setTextViewText(R.id.umeng_common_progress_text, "40%");
        views.setProgressBar(R.id.umeng_common_progress_bar, 100, 40, false);
        // apply inflates the layout and replays the queued text and progress actions onto real
        // views; the FrameLayout serves only as parent.
        View shown = views.apply(app, new FrameLayout(app));
        assertText(shown, R.id.umeng_common_title, "App");
        assertText(shown, R.id.umeng_common_progress_text, "40%");
        // With max 100 and progress 40, not indeterminate, the bar reports 40.
        assertEquals(40, ((ProgressBar) shown.findViewById(R.id.umeng_common_progress_bar)).getProgress());
        assertText(shown, R.id.umeng_common_rich_notification_continue, "Continue");
        assertText(shown, R.id.umeng_common_rich_notification_cancel, "Cancel");
    }

    private static void assertText(View parent, int id, String text) {
        // Button and CheckBox pass the cast because both are TextViews.
        assertEquals(text, ((TextView) parent.findViewById(id)).getText().toString());
    }
}
