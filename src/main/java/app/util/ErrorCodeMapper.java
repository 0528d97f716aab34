package app.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.AppPrefs;
import app.socket.SocketClient;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.galnenia.chat.R;
import com.galnenia.chat.adapter.ChatAdapter;
import com.galnenia.factory.db.MessageDB;
import com.galnenia.libcommon.app.Application;

import lib.core.data.util.PreferenceHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * The app helper singleton: server error codes to user texts, toasts, image loading (Glide, object
 * keys resolved against the CDN host from AppPrefs), and small view/keyboard/network/session helpers.
 */
public class ErrorCodeMapper {
    private static final String TAG = "ErrorCodeMapper";
    private static final ErrorCodeMapper INSTANCE = new ErrorCodeMapper();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;

    public static ErrorCodeMapper getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the application context; called once from the Application.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        if (context == null && Application.getContext() != null) {
            context = Application.getContext();
        }
        return context;
    }

    // ---------------------------------------------------------------- error texts

    /**
     * The user text for a server error code: the string resource "error_" + code when there is one,
     * otherwise the given text itself (callers also pass texts that are already mapped).
     */
    public String getMessage(String code) {
        if (TextUtils.isEmpty(code)) {
            return getString(R.string.error_unknown);
        }
        String text = lookup("error_" + code);
        return text != null ? text : code;
    }

    /**
     * The text of a withdraw/notice reason: the string resource "reason_" + reason, else the error
     * text for it.
     */
    public String getReasonText(String reason) {
        if (TextUtils.isEmpty(reason)) {
            return "";
        }
        String text = lookup("reason_" + reason);
        return text != null ? text : getMessage(reason);
    }

    /**
     * Logs a failure and tells the user.
     */
    public void report(String msg) {
        Log.e(TAG, "report: " + msg);
        showToast(getMessage(msg));
    }

    private String lookup(String name) {
        Context ctx = getContext();
        if (ctx == null) {
            return null;
        }
        int id = ctx.getResources().getIdentifier(name.replaceAll("[^A-Za-z0-9_]", "_"), "string", ctx.getPackageName());
        return id == 0 ? null : ctx.getString(id);
    }

    private String getString(int id) {
        Context ctx = getContext();
        return ctx == null ? "" : ctx.getString(id);
    }

    // ---------------------------------------------------------------- toasts

    public void show(String msg) {
        showToast(msg);
    }

    public void showError(String msg) {
        showToast(msg);
    }

    public void showMessage(String msg) {
        showToast(msg);
    }

    /**
     * Shows a short toast on the main thread; empty texts are skipped.
     */
    public void showToast(final String msg) {
        if (TextUtils.isEmpty(msg) || getContext() == null) {
            return;
        }
        runOnMain(() -> Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show());
    }

    /**
     * A toast placed at the top of the screen, yOffset pixels down.
     */
    public static void show(final Context context, final int yOffset, final String msg) {
        if (TextUtils.isEmpty(msg) || context == null) {
            return;
        }
        INSTANCE.runOnMain(() -> {
            Toast toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
            toast.setGravity(android.view.Gravity.TOP | android.view.Gravity.CENTER_HORIZONTAL, 0, yOffset);
            toast.show();
        });
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * The helper for message actions (copy, toast): this singleton.
     */
    public static ErrorCodeMapper getMessageHelper() {
        return INSTANCE;
    }

    public void copyText(String text) {
        copyToClipboard(text);
    }

    public void copyToClipboard(String text) {
        Context ctx = getContext();
        if (ctx == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        }
    }

    // ---------------------------------------------------------------- images

    /**
     * The address of an image: URLs, content/file URIs and local paths as they are; an object key of
     * the cloud store gets the CDN host (or, without one, the store endpoint and bucket) in front.
     */
    public static String resolveUrl(String keyOrUrl) {
        if (TextUtils.isEmpty(keyOrUrl)) {
            return null;
        }
        if (keyOrUrl.contains("://") || keyOrUrl.startsWith("/") || keyOrUrl.startsWith("content:")
                || keyOrUrl.startsWith("file:")) {
            return keyOrUrl;
        }
        String base = AppPrefs.getCdnHost();
        if (TextUtils.isEmpty(base)) {
            String endpoint = AppPrefs.getOssEndpoint();
            if (TextUtils.isEmpty(endpoint)) {
                return keyOrUrl;
            }
            base = withSlash(endpoint) + (TextUtils.isEmpty(AppPrefs.getOssBucket()) ? "" : AppPrefs.getOssBucket());
        }
        if (!base.contains("://")) {
            base = "https://" + base;
        }
        String key = keyOrUrl.startsWith("/") ? keyOrUrl.substring(1) : keyOrUrl;
        return withSlash(base) + key;
    }

    private static String withSlash(String s) {
        return s.endsWith("/") ? s : s + "/";
    }

    public void load(String url, ImageView view) {
        loadImage(url, view);
    }

    /**
     * Loads a picture (URL or object key) into the view; with none, or when it fails, the view
     * shows the plain avatar placeholder.
     */
    public void loadImage(String url, ImageView view) {
        if (view == null) {
            return;
        }
        Glide.with(view).load(resolveUrl(url)).error(R.drawable.avatar_placeholder).into(view);
    }

    public void loadAvatar(String url, ImageView view) {
        loadImage(url, view);
    }

    /**
     * A local picture just chosen for the portrait.
     */
    public void loadPortrait(String path, ImageView view) {
        loadLocalImage(path, view);
    }

    public void loadCircleImage(String url, ImageView view) {
        if (view == null) {
            return;
        }
        Glide.with(view).load(resolveUrl(url)).apply(RequestOptions.circleCropTransform())
                .error(R.drawable.avatar_placeholder).into(view);
    }

    /**
     * A picture cropped to fill the view with rounded corners (4 dp).
     */
    public void loadRoundedImage(String path, ImageView view) {
        if (view == null) {
            return;
        }
        Glide.with(view).load(resolveUrl(path))
                .transform(new CenterCrop(), new RoundedCorners(dp2px(4.0F)))
                .into(view);
    }

    public void loadLocalImage(String path, ImageView view) {
        if (view == null) {
            return;
        }
        Glide.with(view).load(TextUtils.isEmpty(path) ? null : new File(path)).into(view);
    }

    /**
     * A message picture stored in the cloud store under this key.
     */
    public void loadFileImage(String key, ImageView view) {
        loadImage(key, view);
    }

    /**
     * A message picture that is still a local file being uploaded.
     */
    public void loadUploadImage(String localPath, ImageView view) {
        loadLocalImage(localPath, view);
    }

    // ---------------------------------------------------------------- sizes and texts

    public int dp2px(float dp) {
        Context ctx = getContext();
        DisplayMetrics metrics = ctx != null ? ctx.getResources().getDisplayMetrics()
                : android.content.res.Resources.getSystem().getDisplayMetrics();
        return (int) (dp * metrics.density + 0.5F);
    }

    public int dpToPx(float dp) {
        return dp2px(dp);
    }

    /**
     * A message time: "HH:mm" today, the yesterday label plus time, "MM-dd HH:mm" this year,
     * otherwise "yyyy-MM-dd HH:mm".
     */
    public static String formatTime(long millis) {
        if (millis <= 0) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        Date date = new Date(millis);
        String time = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                return time;
            }
            if (days == 1) {
                return INSTANCE.getString(R.string.helper_time_yesterday) + " " + time;
            }
            return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date);
    }

    /**
     * The one-line preview of a message for the conversation list. A notice reads as its chat row
     * does: ChatAdapter binds it into a row that is never shown, and the row's text is taken.
     */
    public static String getMessagePreview(MessageDB msg) {
        if (msg == null) {
            return "";
        }
        if (MessageDB.TYPE_IMAGE.equals(msg.getType())) {
            return INSTANCE.getString(R.string.helper_preview_image);
        }
        if (NOTICE_TYPES.contains(msg.getItemType())) {
            RecyclerView rows = new RecyclerView(INSTANCE.context);
            rows.setLayoutManager(new LinearLayoutManager(INSTANCE.context));
            rows.setAdapter(new ChatAdapter(new ArrayList<>(Collections.singletonList(msg))));
            int size = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
            rows.measure(size, size);
            rows.layout(0, 0, 1080, 1080);
            return ((TextView) rows.getChildAt(0).findViewById(R.id.admin_content_tv)).getText().toString();
        }
        return msg.getContent() == null ? "" : msg.getContent();
    }

    /** The message types ChatAdapter shows as notices. */
    private static final List<Integer> NOTICE_TYPES = Arrays.asList(MessageDB.TYPE_JOIN_ROOM_INT,
            MessageDB.TYPE_LEAVE_ROOM_INT, MessageDB.TYPE_BECAME_FRIEND_INT, MessageDB.TYPE_CHANNEL_NAME_CHANGED_INT,
            MessageDB.TYPE_MESSAGE_BLOCKED_INT, MessageDB.TYPE_SYSTEM_NOTICE_INT, MessageDB.TYPE_SYSTEM_INT);

    public static String getMessageSummary(MessageDB msg) {
        return getMessagePreview(msg);
    }

    /**
     * A new client-side message id.
     */
    public static String generateCid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static boolean isFemale(String gender) {
        return "female".equalsIgnoreCase(gender);
    }

    public static String genderText(String gender) {
        if ("male".equalsIgnoreCase(gender)) {
            return INSTANCE.getString(R.string.helper_gender_male);
        }
        if (isFemale(gender)) {
            return INSTANCE.getString(R.string.helper_gender_female);
        }
        return "";
    }

    // ---------------------------------------------------------------- views and keyboard

    /**
     * Where to show a popup for the anchor: centred on the anchor's right edge horizontally (callers
     * shift it), below the anchor when the content fits under it, else above.
     */
    public static int[] calculatePopupPosition(View anchor, View content) {
        int[] anchorLoc = new int[2];
        anchor.getLocationOnScreen(anchorLoc);
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int contentWidth = content.getMeasuredWidth();
        int contentHeight = content.getMeasuredHeight();
        DisplayMetrics metrics = anchor.getResources().getDisplayMetrics();
        int[] pos = new int[2];
        pos[0] = Math.max(0, Math.min(anchorLoc[0] + anchor.getWidth() - contentWidth / 2,
                metrics.widthPixels - contentWidth));
        if (metrics.heightPixels - anchorLoc[1] - anchor.getHeight() < contentHeight) {
            pos[1] = Math.max(0, anchorLoc[1] - contentHeight);
        } else {
            pos[1] = anchorLoc[1] + anchor.getHeight();
        }
        return pos;
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * True when the visible part of the window is clearly shorter than the root view (the soft
     * keyboard takes the rest).
     */
    public static boolean isKeyboardShown(View view) {
        View root = view.getRootView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int hidden = root.getHeight() - visible.bottom;
        return hidden > root.getResources().getDisplayMetrics().density * 100;
    }

    public static void setSoftInputMode(Activity activity, int mode) {
        activity.getWindow().setSoftInputMode(mode);
    }

    /**
     * "NotReachable" offline, "ReachableViaWiFi" on wifi, else "ReachableViaWWAN".
     */
    @SuppressWarnings("deprecation")
    public static String getNetworkStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NotReachable";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "ReachableViaWiFi" : "ReachableViaWWAN";
    }

    // ---------------------------------------------------------------- session

    /**
     * Ends the local session: token, user and cached upload credentials are removed (per-account
     * remark keys stay), and the socket is closed.
     */
    public static void logout() {
        clearSession();
        SocketClient.getInstance().disconnect();
    }

    public static void clear() {
        logout();
    }

    private static void clearSession() {
        PreferenceHelper.remove("sp_token");
        PreferenceHelper.remove("sp_user");
        for (String scope : new String[]{"avatar/user", "message", "feedback", "complaint"}) {
            PreferenceHelper.remove("uploadEntity" + scope);
        }
    }
}
