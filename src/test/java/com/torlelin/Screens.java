package com.torlelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlelin.manager.PrefsStore;
import com.torlelin.manager.SessionManager;
import com.torlelin.server.ApiServer;
import com.torlelin.view.activity.SignUpActivity;
import com.torlelin.view.activity.WelcomeActivity;
import com.torlelin.view.activity.registrar.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Drives the app the way a user does (../shared/screens.md): the stand-in server on a loopback
 * port, the launcher, taps on views that show, typing, the screens each step starts.
 */
public final class Screens {
    public final ApiServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    public Screens() throws Exception {
        server = ApiServer.start(0);
        // a new device: no preference left by an earlier test (the store is static)
        PrefsStore.getInstance().clear();
        PrefsStore.getInstance().putString("host", server.baseUrl());
        // An answer that reached an earlier test after it closed may have stored its user again.
        SessionManager.getInstance().logout(RuntimeEnvironment.getApplication());
    }

    /** Closes every screen this test opened, signs out (the session outlives the test) and stops the server. */
    public void close() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that finished itself may refuse a second destroy
            }
        }
        SessionManager.getInstance().logout(RuntimeEnvironment.getApplication());
        server.stop();
    }

    public MainActivity launcher() {
        return open(MainActivity.class, null);
    }

    /**
     * A new account through the screens: the launcher's Manage tab, Welcome, Sign up. Returns the
     * launcher, signed in.
     */
    public MainActivity signUp(String firstName, String lastName, String email, String password) {
        MainActivity main = launcher();
        tap(main.findViewById(R.id.nav_manage));
        Intent toWelcome = startedBy(main, WelcomeActivity.class);
        WelcomeActivity welcome = open(WelcomeActivity.class, toWelcome);
        tap(welcome.findViewById(R.id.btSignUp));
        Intent toSignUp = startedBy(welcome, SignUpActivity.class);
        SignUpActivity signUp = open(SignUpActivity.class, toSignUp);
        type(signUp.findViewById(R.id.etName), firstName);
        type(signUp.findViewById(R.id.etLastName), lastName);
        type(signUp.findViewById(R.id.etEmail), email);
        type(signUp.findViewById(R.id.etRetypeEmail), email);
        type(signUp.findViewById(R.id.etPassword), password);
        tap(signUp.findViewById(R.id.switchTerms));
        tap(signUp.findViewById(R.id.btSign));
        returnResult(signUp, welcome, toSignUp);
        returnResult(welcome, main, toWelcome);
        return main;
    }

    /** Opens a screen from the intent its caller built (null: the plain launch). */
    public <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(screen) : Robolectric.buildActivity(screen, intent);
        opened.add(controller);
        controller.setup();
        idle();
        return controller.get();
    }

    /** Opens the screen that {@code from} started last, which must be {@code screen}. */
    public <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent started = startedBy(from, screen);
        return open(screen, started);
    }

    /** Waits for {@code from} to start {@code screen}, and returns the intent it used. */
    public static Intent startedBy(Activity from, Class<? extends Activity> screen) {
        List<Intent> seen = new ArrayList<>();
        Intent[] found = {null};
        settle(() -> {
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
                seen.add(i);
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) found[0] = i;
            }
            return found[0] != null;
        }, () -> from.getClass().getSimpleName() + " did not start " + screen.getSimpleName() + "; started " + seen);
        return found[0];
    }

    /** Hands the result that {@code child} finished with back to {@code parent}. */
    public static void returnResult(Activity child, Activity parent, Intent startedWith) {
        settle(child::isFinishing, () -> child.getClass().getSimpleName() + " did not finish; it shows:\n" + texts(child));
        shadowOf(parent).receiveResult(startedWith, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** Lets the main looper run what is due; the network answers on Rx's io threads. */
    public static void idle() {
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            sleep(10);
        }
    }

    /** Runs the main looper until {@code until} holds, for twenty seconds at most (a loaded machine is slow). */
    public static void settle(BooleanSupplier until, java.util.function.Supplier<String> otherwise) {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (until.getAsBoolean()) return;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            sleep(50);
        }
        throw new AssertionError(otherwise.get());
    }

    /**
     * Taps a view as a user would: it must show, have a size, lie in the window (scrolled to, when
     * a scrolling parent holds it), be enabled and show a word or an image (or its row a word); a
     * switch or checkbox may take its word from its row's label.
     */
    public static void tap(View view) {
        assertShown(view);
        // a user scrolls to a view below the fold; one that no scroll brings in can't be reached
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle();
        if (view.getRootView().getHeight() > 0 && !view.getGlobalVisibleRect(new Rect())) {
            throw new AssertionError(screen(view) + ": " + name(view) + " lies outside the window");
        }
        assertTrue(name(view) + " is disabled", view.isEnabled());
        boolean labelledRow = view instanceof Checkable && view.getParent() instanceof View && showsWordOrImage((View) view.getParent());
        if (!showsWordOrImage(view) && !labelledRow) {
            throw new AssertionError(screen(view) + ": " + name(view) + " shows no word or image");
        }
        // SmartButton drops a second tap within one second, and the clock stands still.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // a switch or checkbox toggles with no listener of its own
        assertTrue(name(view) + " takes no tap", view.performClick() || view instanceof Checkable);
        idle();
        frames(view.getRootView());
    }

    /** Robolectric draws no frame: runs the frames that carry on a scroll the tap set going (a pager's page). */
    private static void frames(View root) {
        for (int i = 0; i < 60; i++) {
            String before = scrolls(root, new StringBuilder()).toString();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (scrolls(root, new StringBuilder()).toString().equals(before)) return;
        }
    }

    /** Moves each view's scroll on as drawing a frame does, and notes where each view stands. */
    private static StringBuilder scrolls(View view, StringBuilder out) {
        view.computeScroll();
        out.append(view.getScrollX()).append(',').append(view.getScrollY()).append(' ');
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) scrolls(((ViewGroup) view).getChildAt(i), out);
        return out;
    }

    /** Taps the view that shows {@code text} (or the nearest clickable parent that holds it). */
    public static void tap(Activity screen, String text) {
        tap(withText(screen.getWindow().getDecorView(), text));
    }

    private static boolean showsWordOrImage(View view) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // a field's word is its label (a TextInputLayout's hint); a toolbar action shows its icon
            CharSequence word = text instanceof EditText && text.length() == 0 ? text.getHint() : text.getText();
            if (word != null && word.toString().trim().length() > 0) return true;
            for (android.graphics.drawable.Drawable icon : text.getCompoundDrawables()) if (icon != null) return true;
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (showsWordOrImage(((ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    public static void type(View field, String text) {
        assertShown(field);
        ((TextView) field).setText(text);
        idle();
    }

    public static void assertShown(View view) {
        assertNotNull("no such view", view);
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            assertEquals(name(view) + " is hidden (by " + name(v) + ")", View.VISIBLE, v.getVisibility());
        }
        if (view.getHeight() == 0 && view.getRootView().getHeight() > 0) {
            throw new AssertionError(name(view) + " is 0 px high");
        }
    }

    /** The clickable view that shows {@code text}, or that holds a view showing it. */
    public static View withText(View root, String text) {
        View label = find(root, text);
        assertNotNull("nothing shows \"" + text + "\" on:\n" + texts(root), label);
        for (View v = label; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) return v;
        }
        return label;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** What the screen shows, one visible text a line. */
    public static String texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The first view of {@code type} under {@code view}, {@code view} itself included. */
    public static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** What the latest dialog shows, or null when none is showing. */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : texts(dialog.getWindow().getDecorView());
    }

    private static String screen(View view) {
        Context context = view.getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
        return context instanceof Activity ? context.getClass().getSimpleName() : "the screen";
    }

    private static String name(View view) {
        try {
            return view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return view.getClass().getSimpleName();
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
