// Stand-in for TelegramGallery (not served; a device gallery): a plain picker over the device's images that returns the chosen paths in "PHOTOS".
package com.tangxiaolv.telegramgallery;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GalleryActivity extends Activity {
    public static final String PHOTOS = "PHOTOS";
    public static final String VIDEO = "VIDEO";
    private static final String EXTRA_FILTER = "filterMimeTypes";
    private static final String EXTRA_SINGLE = "singlePhoto";
    private static final String EXTRA_LIMIT = "limitPickPhoto";

    private final ArrayList<String> paths = new ArrayList<>();
    private ListView listView;
    private int limit;

    /** Opens the picker; the result comes back to the activity with requestCode. */
    public static void openActivity(Activity activity, String[] filterMimeTypes, boolean singlePhoto, int limitPickPhoto, int requestCode) {
        Intent intent = new Intent(activity, GalleryActivity.class);
        intent.putExtra(EXTRA_FILTER, filterMimeTypes);
        intent.putExtra(EXTRA_SINGLE, singlePhoto);
        intent.putExtra(EXTRA_LIMIT, limitPickPhoto);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] filter = getIntent().getStringArrayExtra(EXTRA_FILTER);
        boolean single = getIntent().getBooleanExtra(EXTRA_SINGLE, false);
        limit = single ? 1 : getIntent().getIntExtra(EXTRA_LIMIT, 9);
        loadImages(filter == null ? new ArrayList<String>() : Arrays.asList(filter));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(this);
        listView.setChoiceMode(single ? AbsListView.CHOICE_MODE_SINGLE : AbsListView.CHOICE_MODE_MULTIPLE);
        // Each row shows only the image's file path as text with a check box, unlike
        // TelegramGallery, which shows image thumbnails in a grid.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, paths));
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        Button done = new Button(this);
        done.setText("确定");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithSelection();
            }
        });
        root.addView(done);
        setContentView(root);
    }

    private void loadImages(List<String> excludedMimeTypes) {
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE};
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                String path = c.getString(0);
                String mime = c.getString(1);
                if (path != null && (mime == null || !excludedMimeTypes.contains(mime))) {
                    paths.add(path);
                }
            }
        } catch (Exception e) {
            // no readable gallery: the list stays empty
        }
    }

    private void finishWithSelection() {
        ArrayList<String> chosen = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            if (listView.isItemChecked(i)) {
                chosen.add(paths.get(i));
            }
        }
        if (chosen.size() > limit) {
            Toast.makeText(this, "最多选择" + limit + "张", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = new Intent();
        data.putExtra(PHOTOS, chosen);
        setResult(RESULT_OK, data);
        finish();
    }
}
