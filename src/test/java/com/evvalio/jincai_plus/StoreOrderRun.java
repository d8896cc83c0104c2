package com.evvalio.jincai_plus;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import server.Backend;
import server.Store;

import static org.robolectric.Shadows.shadowOf;

/** Test helper of the store-order tests: the stand-in with seed-storeorders.json and the screens' rows, dialogs and popups. */
final class StoreOrderRun {
    private StoreOrderRun() {
    }

    /** The stand-in with the seed's orders of 2024-05-02 moved to today, the date the order tab starts on. */
    static Backend backend() throws Exception {
        Backend backend = AppRun.backend("seed-storeorders.json");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        for (Map<String, Object> o : backend.store.table("orders")) {
            if ("2024-05-02".equals(o.get("distr_date"))) o.put("distr_date", today);
        }
        return backend;
    }

    static long field(Backend b, int order, String key) {
        return Store.asLong(b.store.find("orders", order).get(key));
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> line(Backend b, int order, int index) {
        return ((List<Map<String, Object>>) b.store.find("orders", order).get("detail")).get(index);
    }

    static <T extends Fragment> T find(FragmentManager fm, Class<T> type, Predicate<T> test) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && test.test(type.cast(f))) return type.cast(f);
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type, test) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** The row's view once laid out (scrolled to if needed), or null. */
    static View row(RecyclerView rv, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        if (h == null && rv.getAdapter() != null && position < rv.getAdapter().getItemCount()) {
            rv.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            h = rv.findViewHolderForAdapterPosition(position);
        }
        return h == null ? null : h.itemView;
    }

    static String text(View root, int id) {
        TextView v = root == null ? null : root.findViewById(id);
        return v == null ? "" : v.getText().toString();
    }

    /** The view of the newest shown dialog that has it, or null. */
    @SuppressWarnings("unchecked")
    static <T extends View> T dialogView(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View v = shown.get(i).isShowing() ? shown.get(i).findViewById(id) : null;
            if (v != null) return (T) v;
        }
        return null;
    }

    static void tapDialog(int id) {
        View v = dialogView(id);
        if (v == null) throw new AssertionError("no dialog shows " + id);
        AppRun.click(v);
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps add, then 相册, and hands the picker's answer to the screen as PictureSelector does after the user picks a photo. */
    static void pickPhoto(Activity host, View add) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppRun.click(add);
        AppRun.click(popup().getContentView().findViewById(R.id.tv_photo));
        Intent picker = shadowOf(host).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("receipt", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        media.setMimeType("image/jpeg");
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    /** Taps the shown tab title or clickable text of the screen that reads text. */
    static void tapText(Activity screen, String text) {
        View v = clickableText(screen.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("nothing to tap reads " + text);
        AppRun.click(v);
    }

    private static View clickableText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        boolean title = v instanceof ClipPagerTitleView && text.equals(((ClipPagerTitleView) v).getText());
        if (title || v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = clickableText(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }
}
