package com.almelix.lovesms;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.database.DatabaseHandler;

import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Shared steps of the tests: the app's background tasks run inline, then the main looper runs. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Runs every AsyncTask's background part at once, so idle() then delivers its result. */
    @SuppressWarnings("deprecation")
    public static void inlineAsyncTasks() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app as its launcher does and lets the first screen load. */
    public static MainActivity startMain() {
        inlineAsyncTasks();
        MainActivity activity = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Taps the drawer item at this position (1 is the first item under the header). */
    public static void clickDrawerItem(MainActivity activity, int position) {
        androidx.recyclerview.widget.RecyclerView recycler = activity.findViewById(R.id.material_drawer_recycler_view);
        recycler.scrollToPosition(position);
        idleFor(100);
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Runs the main looper while the given time passes, for animations and layout passes. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** Picks an entry of the latest single-choice dialog, presses Ok and lets it answer. */
    public static void choose(int position) {
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        dialog.getListView().setItemChecked(position, true);
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The bundled database, opened as the screens open it. */
    public static DatabaseHandler database(Context context) throws Exception {
        DatabaseHandler handler = new DatabaseHandler(context);
        handler.createdatabase();
        handler.opendatabase();
        return handler;
    }

    /** The text on the clipboard. */
    public static String clipboardText(Context context) {
        android.content.ClipboardManager clipboard =
                (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The chooser's inner intent, or the intent itself when it is no chooser. */
    public static Intent unwrapChooser(Intent intent) {
        Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        return inner != null ? inner : intent;
    }
}
