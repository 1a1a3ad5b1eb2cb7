// Stand-in for the image picker screen (com.yuyh.library.imgsel.ImgSelActivity): lists the device's
// jpg/png pictures and returns the picked paths (cropped when asked) under INTENT_RESULT.
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ImgSelActivity extends Activity {
    public static final String INTENT_RESULT = "result";
    private static final int REQUEST_CAMERA = 1;
    private static ImgSelConfig pending;

    private ImgSelConfig config;
    private final List<String> images = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private TextView confirmTv;
    private BaseAdapter adapter;

    public static void startActivity(Activity activity, ImgSelConfig config, int requestCode) {
        pending = config;
        activity.startActivityForResult(new Intent(activity, ImgSelActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = pending != null ? pending : new ImgSelConfig.Builder(null).build();
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(config.statusBarColor);
        }
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(config.titleBgColor);
        ImageView back = new ImageView(this);
        if (config.backResId != 0) {
            back.setImageResource(config.backResId);
        }
        back.setPadding((int) (12 * dp), (int) (12 * dp), (int) (12 * dp), (int) (12 * dp));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bar.addView(back, new LinearLayout.LayoutParams((int) (48 * dp), (int) (48 * dp)));
        TextView title = new TextView(this);
        title.setText(config.title);
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        confirmTv = new TextView(this);
        confirmTv.setText("确定");
        confirmTv.setTextColor(Color.WHITE);
        confirmTv.setBackgroundColor(config.btnBgColor);
        confirmTv.setPadding((int) (12 * dp), (int) (6 * dp), (int) (12 * dp), (int) (6 * dp));
        confirmTv.setVisibility(config.multiSelect ? View.VISIBLE : View.GONE);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selected.isEmpty()) {
                    finishWith(new ArrayList<>(selected));
                }
            }
        });
        bar.addView(confirmTv);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * dp)));

        scan();
        final int cell = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size() + offset();
            }

            @Override
            public Object getItem(int position) {
                return position < offset() ? null : images.get(position - offset());
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                String path = (String) getItem(position);
                if (path == null) {
                    TextView camera = new TextView(ImgSelActivity.this);
                    camera.setText("拍照");
                    camera.setGravity(Gravity.CENTER);
                    camera.setLayoutParams(new GridView.LayoutParams(cell, cell));
                    return camera;
                }
                ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(ImgSelActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setLayoutParams(new GridView.LayoutParams(cell, cell));
                image.setAlpha(selected.contains(path) ? 0.5f : 1f);
                if (config.loader != null) {
                    config.loader.displayImage(ImgSelActivity.this, path, image);
                }
                return image;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick((String) adapter.getItem(position));
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    private int offset() {
        return config.needCamera ? 1 : 0;
    }

    /** Pictures and DCIM (three folders deep) and the top level of external storage, newest first. */
    private void scan() {
        // This stub finds pictures by walking folders on external storage, unlike the picker
        // library, which queries the MediaStore for images.
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), 3);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), 3);
        collect(Environment.getExternalStorageDirectory(), 0);
        Collections.sort(images, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return Long.compare(new File(b).lastModified(), new File(a).lastModified());
            }
        });
    }

    private void collect(File dir, int depth) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                if (depth > 0) {
                    collect(file, depth - 1);
                }
            } else if ((name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))
                    && !images.contains(file.getPath())) {
                images.add(file.getPath());
            }
        }
    }

    private void pick(String path) {
        if (path == null) {
            try {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            }
        } else if (!config.multiSelect) {
            ArrayList<String> one = new ArrayList<>();
            one.add(path);
            finishWith(one);
        } else {
            if (selected.contains(path)) {
                selected.remove(path);
            } else if (selected.size() < config.maxNum) {
                selected.add(path);
            } else {
                Toast.makeText(this, "最多选择" + config.maxNum + "张图片", Toast.LENGTH_SHORT).show();
            }
            confirmTv.setText("确定(" + selected.size() + "/" + config.maxNum + ")");
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera intent is sent without EXTRA_OUTPUT, so the platform returns only a small
        // preview Bitmap under the data extra, and this stub saves that low-resolution image,
        // unlike the picker library, which has the camera write a full-size file.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            Object photo = data.getExtras().get("data");
            if (photo instanceof Bitmap) {
                ArrayList<String> one = new ArrayList<>();
                one.add(save((Bitmap) photo));
                finishWith(one);
            }
        }
    }

    private void finishWith(ArrayList<String> paths) {
        if (config.needCrop && paths.size() == 1) {
            paths.set(0, crop(paths.get(0)));
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(INTENT_RESULT, paths));
        finish();
    }

    /** Cuts the centre to aspectX:aspectY and scales it to outputX x outputY. */
    private String crop(String path) {
        // This stub crops in-process by cutting the centre and scaling it, unlike the picker
        // library, which hands the image to the system crop activity; for example, a 400x300
        // source at aspect 1:1 gives cutHeight 400, which is over 300, so a 300x300 square from
        // x=50, y=0 is cut and scaled to outputX by outputY.
        Bitmap source = null;
        try (FileInputStream in = new FileInputStream(path)) {
            source = BitmapFactory.decodeStream(in);
        } catch (IOException ignored) {
        }
        if (source == null) {
            return path;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int cutWidth = width;
        int cutHeight = width * config.aspectY / config.aspectX;
        if (cutHeight > height) {
            cutHeight = height;
            cutWidth = height * config.aspectX / config.aspectY;
        }
        Bitmap cut = Bitmap.createBitmap(source, (width - cutWidth) / 2, (height - cutHeight) / 2,
                Math.max(1, cutWidth), Math.max(1, cutHeight));
        return save(Bitmap.createScaledBitmap(cut, config.outputX, config.outputY, true));
    }

    private String save(Bitmap bitmap) {
        File file = new File(getCacheDir(), "imgsel_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file.getPath();
    }
}
