/*
 * Shows picked images as a four-column grid of square cells, each with a remove button and an
 * upload progress overlay, followed by an add cell while fewer than maxCount images are held. The
 * name list and the per-name progress map are shared state: the inner adapter reads both to build
 * cells, and removing or clearing updates both and then refreshes. Progress updates are stored by
 * name and also pushed into the matching visible cell's image view, which each cell keeps as its
 * tag.
 */
package com.zenlador.shunbian.view.multigridview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 待上传图片的格子：已选图片（右上角可删除，上传时显示进度）后面跟一个“+”添加格，
 * 图片数达到上限后不再显示添加格。
 */
public class MultiGridView extends GridView {
    /**
     * Limits only when the add cell shows; setFilenamesData does not cut a longer list, and every
     * given name gets a cell.
     */
    private final int maxCount;
    private final List<String> filenames = new ArrayList<>();
    /**
     * Keyed by file name. A cell with no entry shows no overlay.
     */
    private final Map<String, Integer> progresses = new HashMap<>();
    private final ImageAdapter adapter = new ImageAdapter();
    private OnImageRemovedListener listener;

    public MultiGridView(Context context, int maxCount) {
        super(context);
        this.maxCount = maxCount;
        int gap = (int) (6 * getResources().getDisplayMetrics().density);
        setNumColumns(4);
        setHorizontalSpacing(gap);
        setVerticalSpacing(gap);
        setStretchMode(STRETCH_COLUMN_WIDTH);
        // A transparent selector hides the press highlight on cells.
        setSelector(new ColorDrawable(Color.TRANSPARENT));
        setAdapter(adapter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Show every row: the grid sits inside a scrolling page.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    public void setResultChange(OnImageRemovedListener listener) {
        this.listener = listener;
    }

    /** 显示这些图片（本地路径或网址）；列表会被复制。 */
    public void setFilenamesData(List<String> names) {
        filenames.clear();
        if (names != null) {
            filenames.addAll(names);
        }
        adapter.notifyDataSetChanged();
    }

    public void clear() {
        filenames.clear();
        progresses.clear();
        adapter.notifyDataSetChanged();
    }

    public void clearData() {
        clear();
    }

    public void clearImages() {
        clear();
    }

    /** 该位置是否为“+”添加格 */
    public boolean isAddItem(int position) {
        // Example with maxCount 3: with 2 images, position 2 is the add cell; with 3 images, no
        // position is.
        return position == filenames.size() && filenames.size() < maxCount;
    }

    public boolean isAddButton(int position) {
        return isAddItem(position);
    }

    public boolean canSelectAt(int position) {
        return isAddItem(position);
    }

    /** 更新某张图片的上传进度（0-100） */
    public void updateProgress(String filename, int progress) {
        progresses.put(filename, progress);
        // List index minus the first visible position gives the child index. For an unknown name,
        // indexOf gives -1, and any index out of range makes getChildAt return null, so only the
        // stored value changes.
        View cell = getChildAt(filenames.indexOf(filename) - getFirstVisiblePosition());
        // The tag check skips the add cell, which has no tag.
        if (cell != null && cell.getTag() instanceof ProcessImageView) {
            showProgress((ProcessImageView) cell.getTag(), progress);
        }
    }

    public void setProgress(String filename, int progress) {
        updateProgress(filename, progress);
    }

    private static void showProgress(ProcessImageView image, Integer progress) {
        // The overlay shows only for values below 100; a null value means nothing is known, so the
        // overlay is hidden and set to 0.
        image.setShowProgress(progress != null && progress < 100);
        image.setProgress(progress == null ? 0 : progress);
    }

    public interface OnImageRemovedListener {
        void onImageRemoved(String name);
    }

    private class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Example with maxCount 4: 3 images give 4 cells including the add cell, and 4 images
            // give 4 cells without it.
            return filenames.size() < maxCount ? filenames.size() + 1 : filenames.size();
        }

        @Override
        public Object getItem(int position) {
            return position < filenames.size() ? filenames.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            // Every call builds a fresh cell, so the tag always points at this position's image
            // view.
            FrameLayout cell = new SquareFrame(context);
            // Position equal to the list size exists only when getCount included the add cell.
            if (position == filenames.size()) {
                TextView add = new TextView(context);
                add.setText("+");
                add.setTextSize(32);
                add.setTextColor(0xff999999);
                add.setGravity(Gravity.CENTER);
                add.setBackgroundColor(0xffeeeeee);
                cell.addView(add);
                return cell;
            }
            final String filename = filenames.get(position);
            ProcessImageView image = new ProcessImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Glide loads the string as given, whether a local path or a web address.
            Glide.with(context).load(filename).into(image);
            showProgress(image, progresses.get(filename));
            cell.addView(image);
            // updateProgress finds the image view through this tag.
            cell.setTag(image);

            TextView remove = new TextView(context);
            remove.setText("×");
            remove.setTextSize(14);
            remove.setTextColor(Color.WHITE);
            remove.setGravity(Gravity.CENTER);
            remove.setBackgroundColor(0x99000000);
            int size = (int) (20 * context.getResources().getDisplayMetrics().density);
            remove.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // List.remove drops the first entry with this name, and its progress goes too.
                    // The listener runs after the refresh, so it sees the updated list.
                    filenames.remove(filename);
                    progresses.remove(filename);
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onImageRemoved(filename);
                    }
                }
            });
            // The remove button is a 20dp square pinned to the top end corner over the image.
            cell.addView(remove, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
            return cell;
        }
    }

    /** A cell as tall as it is wide. */
    private static class SquareFrame extends FrameLayout {
        SquareFrame(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Passing the width spec as the height spec makes each cell as tall as the column is
            // wide.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
