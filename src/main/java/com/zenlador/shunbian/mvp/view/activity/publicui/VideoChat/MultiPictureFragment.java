/*
 * Shows the photos picked through BasePhotoFragment in a full-size ViewPager above a horizontal
 * thumbnail RecyclerView, and mirrors upload progress on the thumbnails. onPhotosChanged hands
 * selectedPaths to both adapters, so the pager, the strip and the base class share one list, and
 * removing a thumbnail changes it for all of them. The add button opens the picker, while
 * showNotice and showResult drive the progress overlay of one thumbnail. Tapping a thumbnail pages
 * the pager to that photo.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.VideoChat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.fragment.BasePhotoFragment;
import com.zenlador.shunbian.utils.ImageUtils;
import com.zenlador.shunbian.view.multigridview.ProcessImageView;

import java.util.ArrayList;
import java.util.List;

public class MultiPictureFragment extends BasePhotoFragment {


    @BindView(R.id.vp_img)
    ViewPager vpImg;
    @BindView(R.id.vp_imgs)
    RecyclerView vpImgs;

    private ThumbnailAdapter thumbnailAdapter;
    private PagerImageAdapter imagePagerAdapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_multi_picture_layout, null);
        // Binding must come before the adapters are attached, since vpImg and vpImgs stay null
        // until then.
        ButterKnife.bind(this, view);
        imagePagerAdapter = new PagerImageAdapter(getContext());
        thumbnailAdapter = new ThumbnailAdapter(getContext());

        vpImg.setAdapter(imagePagerAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        vpImgs.setLayoutManager(layoutManager);
        vpImgs.setAdapter(thumbnailAdapter);
        if (pageChangeListener != null) {
            vpImg.setOnPageChangeListener(pageChangeListener);
        }

        return view;
    }


    @OnClick({R.id.close, R.id.add})
    public void onClick(View view) {
        if (view.getId() == R.id.add) {
            openPicker(1, 10, 30);
        }
    }

    @Override
    protected void onPhotosChanged() {
        // Both adapters receive the same list object, not copies.
        imagePagerAdapter.setImagePaths(selectedPaths).notifyDataSetChanged();
        thumbnailAdapter.setImagePaths(selectedPaths).notifyDataSetChanged();
    }

    private ViewPager.OnPageChangeListener pageChangeListener;

    @Override
    public void showNotice(String path, int alpha, int allcount) {
        thumbnailAdapter.updateProgress(path, alpha);
    }

    @Override
    public void showResult(String path, String url, int alph) {
        // After the base class records the result, the path's overlay is marked complete at 100.
        super.showResult(path, url, alph);
        thumbnailAdapter.updateProgress(path, 100);
        if (finishedCount == pendingCount) {
            setHasNewFiles(false);
        }
    }

    /**
     * Holds a thumbnail row; itemRoot keeps the row itself for the tap-to-page listener.
     */
    static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ProcessImageView imageView;
        @BindView(R.id.close)
        ImageView close;
        View itemRoot;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemRoot = itemView;
        }
    }

    public class ThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<String> imagePaths = new ArrayList<>();
        private Context mContext;
        /**
         * selectedPosition and progress describe the one row that shows a progress overlay; a
         * progress of -1 means no row shows one.
         */
        private int selectedPosition;
        private int progress = -1;


        public ThumbnailAdapter(Context mContext) {
            this.mContext = mContext;
        }

        /**
         * Stores the list by reference and returns this so that notifyDataSetChanged can be
         * chained.
         */
        public ThumbnailAdapter setImagePaths(List<String> imagePaths) {
            this.imagePaths = imagePaths;
            return this;
        }

        /**
         * Only one row shows progress at a time, and each call moves the overlay to path's index.
         * If path is not in the list, indexOf gives -1, no row matches and every overlay is
         * hidden. The whole list is rebound, not just that row.
         */
        public void updateProgress(String path, int alpha) {
            progress = alpha;
            selectedPosition = imagePaths.indexOf(path);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.viewpage_select_img, parent, false);
            return new MyHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            MyHolder viewHolder = (MyHolder) holder;
            ImageUtils.loadImage(imagePaths.get(position), viewHolder.imageView);
            // Example: after updateProgress with the path at index 2 and 40, row 2 shows a 40
            // overlay and every other row hides it.
            if (selectedPosition == position && progress > -1) {
                viewHolder.imageView.setShowProgress(true);
                viewHolder.imageView.setProgress(progress);
            } else {
                viewHolder.imageView.setShowProgress(false);
            }
            // The listeners capture this bind's position; the full notifyDataSetChanged after a
            // removal rebinds every row, which refreshes those positions.
            viewHolder.close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The shown page is read before the removal so it can be restored on the
                    // rebuilt pager.
                    int current = vpImg.getCurrentItem();
                    // remove(int) drops by index; because the list is shared, the pager and the
                    // base class lose the path too.
                    imagePaths.remove(position);
                    notifyDataSetChanged();
                    imagePagerAdapter.setImagePaths(imagePaths);
                    // Setting the adapter again makes the ViewPager rebuild every page.
                    vpImg.setAdapter(imagePagerAdapter);
                    vpImg.setCurrentItem(current);
                    // If the removed image was the one shown, step back one page. If it sat
                    // before the shown one, the shown image moved down one index, so follow it.
                    // For example, showing 3 and removing 2 shows index 2.
                    if (position == current) {
                        if (position > 0) {
                            vpImg.setCurrentItem(position - 1);
                        }
                    } else if (position < current) {
                        vpImg.setCurrentItem(current - 1);
                    }
                }
            });
            viewHolder.itemRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vpImg.setCurrentItem(position);
                }
            });
        }


        @Override
        public int getItemCount() {
            return imagePaths.size();
        }
    }

    /**
     * Builds pages from the path list on demand. Each page has a FrameLayout root holding an image
     * and a centred spinner that hides once Glide finishes.
     */
    public static class PagerImageAdapter extends PagerAdapter {

        private List<String> imagePaths;
        private Context mContext;

        public PagerImageAdapter(Context mContext) {
            this.mContext = mContext;
        }

        public PagerImageAdapter setImagePaths(List<String> imagePaths) {
            this.imagePaths = imagePaths;
            return this;
        }

        @Override
        public int getCount() {
            // A null list means zero pages, so the pager stays empty until the first
            // setImagePaths.
            return imagePaths == null ? 0 : imagePaths.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so the view decides the
            // match.
            return view.equals(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_pager_image, container, false);
            ImageView imageView = (ImageView) view.findViewById(R.id.ijk_background);
            ProgressBar progressBar = new ProgressBar(mContext);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            progressBar.setLayoutParams(params);
            // The cast requires item_pager_image's root to be a FrameLayout; any other root throws
            // ClassCastException here.
            FrameLayout frameLayout = (FrameLayout) view;
            frameLayout.addView(progressBar);
            loadImage(imagePaths.get(position), imageView, progressBar);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every page as stale on each data change, so the pager destroys
            // and rebuilds them all and keeps no page for a removed path.
            return POSITION_NONE;
        }


        /**
         * Glide caches both the original and the resized image on disk and first shows a copy at
         * 10% of the size. It shows ic_img_waiting while loading and ic_user_defultimg on failure.
         * The spinner is hidden in all three end states: image ready, load failed or request
         * cleared.
         */
        public void loadImage(String url, ImageView imageView, final ProgressBar progressBar) {
            Glide.with(mContext).load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .thumbnail(0.1f)
                    .placeholder(R.drawable.ic_img_waiting)
                    .error(R.drawable.ic_user_defultimg)
                    .into(new GlideDrawableImageViewTarget(imageView) {
                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            super.onLoadCleared(placeholder);
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            super.onResourceReady(resource, glideAnimation);
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                        }
                    });
        }
    }
}
