/*
 * Lets the user pick one or more pictures through a system ACTION_GET_CONTENT request, then saves
 * a scaled JPEG copy of each picture under the app's files and reports the results on the main
 * thread. bindCounter stores the count and end callbacks and opens the gallery from the attached
 * activity, which must pass its result to onActivityResult. That method collects the picked URIs,
 * clears the kept URLs, reports the count and queues the saving on one worker thread. Each saved
 * file's URL is appended to imageUrls and published through imageUpdates. onCleared runs after the
 * last picture, or at once when nothing was picked or no activity is attached.
 */
package com.ralvozo.koolive.util.image;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ralvozo.koolive.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Lets the user pick pictures from the device's gallery for the remove-background sheet. Each
 * pick replaces the kept pictures: their count is reported first, then each picture, scaled and
 * saved as a file, arrives as an ImageUpdate with its index in the pick, then the pick ends.
 */
public final class ImagePickerManager implements ImagePickerContract {
    /**
     * Tells this manager's gallery result apart from the activity's other results in
     * onActivityResult.
     */
    public static final int REQUEST_CODE = 4601;

    private final Context context;
    private final BitmapTransformer transformer;
    private final MutableLiveData<ImageUpdate> imageUpdates = new MutableLiveData<>();
    /**
     * Written on the main thread, both by the clear at the start of a pick and by the posted adds.
     * getImageUrls hands out a copy instead of this list.
     */
    private final List<String> imageUrls = Collections.synchronizedList(new ArrayList<>());
    /**
     * A single thread, so the pictures of a pick are saved one after another in pick order. Their
     * posts, and the final end post, reach the main thread in that same order.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Null until attach, and again after MainActivity's onDestroy; bindCounter then ends the pick
     * without opening the gallery.
     */
    private Activity activity;
    private Function1<? super Integer, Unit> onCountChanged;
    private Function0<Unit> onCleared;

    public ImagePickerManager(Context context, BitmapTransformer transformer) {
        // The application context is kept, so the manager holds no activity for its content
        // resolver and files folder.
        this.context = context.getApplicationContext();
        this.transformer = transformer;
    }

    /** The activity that opens the gallery and hands its result back to onActivityResult. */
    public void attach(Activity activity) {
        this.activity = activity;
    }

    @Override
    public LiveData<ImageUpdate> getImageUpdates() {
        return imageUpdates;
    }

    @Override
    public List<String> getImageUrls() {
        return new ArrayList<>(imageUrls);
    }

    @Override
    public void bindCounter(Function1<? super Integer, Unit> onCountChanged, Function0<Unit> onCleared) {
        this.onCountChanged = onCountChanged;
        this.onCleared = onCleared;
        // The callbacks are stored even here, so a late result can still find them.
        if (activity == null) {
            onCleared.invoke();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored, and so is any result that arrives before bindCounter
        // has been called.
        if (requestCode != REQUEST_CODE || onCleared == null) {
            return;
        }
        List<Uri> picked = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Several selected pictures come as ClipData; a single one may come only through
            // getData. For example, three chosen pictures give three clip items and a picked size
            // of 3.
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    picked.add(clipData.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                picked.add(data.getData());
            }
        }
        // Taken now, so this pick ends with the callback it was bound with, even if bindCounter
        // rebinds while the worker runs.
        Function0<Unit> done = onCleared;
        // Cancelling or picking nothing keeps the earlier pictures and reports no count.
        if (picked.isEmpty()) {
            done.invoke();
            return;
        }
        imageUrls.clear();
        // Reports the number picked, not the number saved. If 3 are picked and the second fails,
        // the count is 3, but updates arrive only for index 0 and index 2.
        onCountChanged.invoke(picked.size());
        worker.execute(() -> {
            for (int index = 0; index < picked.size(); index++) {
                String url = save(picked.get(index), index);
                if (url != null) {
                    int position = index;
                    mainHandler.post(() -> {
                        imageUrls.add(url);
                        // setValue runs on the main thread here, so each update reaches active
                        // observers in turn rather than being merged.
                        imageUpdates.setValue(new ImageUpdate(position, url));
                    });
                }
            }
            // Posted after every picture's post, so it runs after the last update.
            mainHandler.post(done::invoke);
        });
    }

    /** Scales the picture and writes it under the app's files; its file URL, or null on failure. */
    private String save(Uri uri, int index) {
        // Any failure to open, decode or write is caught below and returns null, and only that
        // picture is skipped.
        try (InputStream input = context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            if (bitmap == null) {
                return null;
            }
            Bitmap scaled = transformer.transform(bitmap);
            File folder = new File(context.getFilesDir(), "remove_bg");
            folder.mkdirs();
            // The index keeps file names apart when two pictures of one pick are saved within the
            // same millisecond, for example <millis>_0.jpg and <millis>_1.jpg.
            File file = new File(folder, System.currentTimeMillis() + "_" + index + ".jpg");
            try (OutputStream output = new FileOutputStream(file)) {
                scaled.compress(Bitmap.CompressFormat.JPEG, 90, output);
            }
            // A file: URI string for the saved JPEG.
            return Uri.fromFile(file).toString();
        } catch (Exception e) {
            Logger.instance.logDebugWithThrowable("ImagePickerManager", "picture not saved", e);
            return null;
        }
    }
}
