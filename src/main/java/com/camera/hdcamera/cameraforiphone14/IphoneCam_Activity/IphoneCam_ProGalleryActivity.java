/*
 * Shows the videos, GIFs and other images of one storage folder as a full-screen swipeable pager,
 * with a menu of actions for the item on screen. onCreate binds the views, chooses the folder,
 * attaches GalleryPagerAdapter and calls loadMedia. loadMedia clears mediaList and streams items
 * from c.s.MediaHelpers.listMedia on an IO thread into addMedia on the main thread. addMedia keeps
 * mediaList sorted by MediaDateComparator and refreshes the pager, header and action visibility
 * from the first item, and the page listener does the same for the page being scrolled. The same
 * mediaList backs the main pager, the slideshow pager and the handler objects, which are given
 * this activity.
 */
package com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ads.AdsApplication;
import com.camera.hdcamera.cameraforiphone14.R;
import app.gallery.list.MediaPagerAdapter;
import app.ads.AdController;
import app.handlers.AttachImageShareCallback;
import app.handlers.BackPressListener;
import app.handlers.DeleteDialogListener;
import app.handlers.DismissDialogClickListener;
import app.handlers.EditImageClickCallback;
import app.handlers.EmptyPageTransformer;
import app.handlers.ErrorLogSubscriber;
import app.handlers.GalleryAdClickListener;
import app.handlers.MediaDateComparator;
import app.handlers.MapLocationClickListener;
import app.handlers.ProGalleryClickListener;
import app.handlers.RenameFileClickListener;
import app.handlers.ResetAdFlagRunnable;
import app.handlers.ShareMediaListener;
import app.handlers.ShowGalleryClickListener;
import app.handlers.GalleryMenuToggleListener;
import app.files.operations.FileOperation;
import com.camera.hdcamera.cameraforiphone14.helpers.storage.StorageAccessHelper;
import com.camera.hdcamera.cameraforiphone14.model.Album;
import app.gallery.model.Media;
import app.gallery.viewer.GifFragment;
import app.gallery.viewer.ImageFragment;
import app.gallery.viewer.MediaFragment;
import app.gallery.viewer.VideoFragment;
import e.d.a.a.wallpaper.ProGalleryListingComplete;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class IphoneCam_ProGalleryActivity extends AppCompatActivity {
    public static Media sharedMediaItem;
    public static FileOperation sharedFileOperation;
    public ViewPager galleryPager;
    public ImageView backButton;
    public ImageView menuButton;
    public ViewPager slideShowPager;
    public GalleryPagerAdapter pagerAdapter;
    public TextView tvTitleName;
    public CompositeDisposable disposables = new CompositeDisposable();
    public List<Media> mediaList = new ArrayList<>();
    /**
     * Maps each pager position to the fragment currently alive there. instantiateItem fills it and
     * destroyItem empties it, so the rotate action can reach the shown ImageFragment; a position
     * the pager has let go returns null.
     */
    public SparseArray<Fragment> fragmentsByPosition = new SparseArray<>();
    public RelativeLayout progressLayout;
    /**
     * Default folder label, replaced by the "path" extra when the launching intent carries one.
     */
    public String startPath = "icamera";
    /**
     * Name searched for among the loaded file names one second after onCreate to pick the first
     * page; it stays empty when there is no "path" extra.
     */
    public String startName = "";
    /**
     * Taken from the "adp" extra, 0 when the extra is absent.
     */
    public int startPosition = 0;
    public CardView menuCard;
    public RelativeLayout menuLayout;
    public TextView tvSlideshow, tvRotate, tvRename, tvSetas, tvDetail, tvError;
    public LinearLayout editLayout, shareLayout, deleteLayout, detailLayout;
    public RelativeLayout slideShowLayout, hideShowLayout;
    /**
     * Folder being listed. onCreate may set it from the "dir" extra, but loadMedia resets it to
     * the icamera folder before each listing.
     */
    public File currentDir;
    public TextView tvTitleTime, tvShowOnMap;

    /**
     * Runs once per item emitted by the listing. Each call appends, re-sorts the whole list and
     * calls notifyDataSetChanged, and because getItemPosition returns POSITION_NONE the pager
     * rebuilds its pages to follow the new order. The header and actions then describe
     * mediaList.get(0), the item that sorts first, and the pager is moved back to page 0 on every
     * arrival.
     */
    @SuppressLint("WrongConstant")
    public void addMedia(Media media) {
        mediaList.add(media);
        Collections.sort(mediaList, MediaDateComparator.instance);
        if (mediaList.size() == 0) {
            tvError.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);
            return;
        }
        pagerAdapter.notifyDataSetChanged();
        tvError.setVisibility(View.GONE);
        // yesterday is this moment one day back and drives the "Yesterday"
        // label. For example, at 10:00 on 03 May 2024 it formats as "03 May 2024" for today and
        // "02 May 2024" for yesterday.
        Date yesterday = new Date(System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS);
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy");
        String yesterdayDate = sdf.format(yesterday);
        // The item's day is formatted with the same "dd MMMM yyyy" pattern and compared
        // case-insensitively, so only the calendar day counts: an item taken at 23:59 yesterday
        // shows "Yesterday" with a time such as "11:59 PM" from the "hh:mm a" pattern.
        if (sdf.format(date).equalsIgnoreCase(DateFormat.format("dd MMMM yyyy", new Date(mediaList.get(0).getDateTaken())).toString()))
        {
            tvTitleName.setText("Today");
            tvTitleTime.setText(DateFormat.format("hh:mm a", new Date(mediaList.get(0).getDateTaken())) + "");

        }
        else if (yesterdayDate.equalsIgnoreCase(DateFormat.format("dd MMMM yyyy", new Date(mediaList.get(0).getDateTaken())).toString())) {
            tvTitleName.setText("Yesterday");
            tvTitleTime.setText(DateFormat.format("hh:mm a", new Date(mediaList.get(0).getDateTaken())) + "");

        } else {
            // Older items show day and month only, such as "14 February", without the year.
            tvTitleName.setText(DateFormat.format("dd MMMM", new Date(mediaList.get(0).getDateTaken())).toString());
            tvTitleTime.setText(DateFormat.format("hh:mm a", new Date(mediaList.get(0).getDateTaken())) + "");

        }
        galleryPager.setCurrentItem(0);
        // Edit and rotate are hidden for videos and GIFs and shown for every other item, while
        // detailLayout is made visible for every type.
        if (mediaList.get(0).isVideo() || mediaList.get(0).isGif()) {
            editLayout.setVisibility(View.GONE);
            tvRotate.setVisibility(View.GONE);
        } else {
            editLayout.setVisibility(View.VISIBLE);
            tvRotate.setVisibility(View.VISIBLE);
        }
        detailLayout.setVisibility(View.VISIBLE);

        progressLayout.setVisibility(View.GONE);
        // A value of exactly 0.0 in either lat or lng counts as no location, so the map action is
        // hidden for that item.
        if (mediaList.get(0).lat != 0.0 && mediaList.get(0).lng != 0.0) {
            tvShowOnMap.setVisibility(View.VISIBLE);
        } else {
            tvShowOnMap.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one viewer fragment per mediaList entry and records live fragments in
     * fragmentsByPosition. Returning POSITION_NONE from getItemPosition makes each
     * notifyDataSetChanged drop and re-create every page, which is how the pager keeps up with the
     * re-sorted list.
     */
    public class GalleryPagerAdapter extends FragmentStatePagerAdapter {
        public GalleryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            // Video is tested before GIF, and anything else gets an ImageFragment;
            // MediaFragment.withMedia attaches the item to the new fragment.
            Media media = mediaList.get(position);
            if (media.isVideo()) {
                MediaFragment videoFragment = new VideoFragment();
                MediaFragment.withMedia(videoFragment, media);
                fragment = videoFragment;
            } else if (media.isGif()) {
                GifFragment gifFragment = new GifFragment();
                MediaFragment.withMedia(gifFragment, media);
                fragment = gifFragment;
            } else {
                MediaFragment imageFragment = new ImageFragment();
                MediaFragment.withMedia(imageFragment, mediaList.get(position));
                fragment = imageFragment;
            }
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super either returns a fragment it already holds or calls getItem, so the map
            // records the instance actually placed in the pager.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragmentsByPosition.put(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return mediaList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removed before super so the map never holds a fragment the pager has released.
            fragmentsByPosition.remove(position);
            super.destroyItem(container, position, object);
        }
    }

    /**
     * Binds the views, picks the folder from the intent, starts the listing and then wires each
     * action. The adapter must be set before loadMedia, because loadMedia and addMedia both call
     * pagerAdapter.notifyDataSetChanged.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pro_gallery);
        FrameLayout admobLayout=findViewById(R.id.admobBanner);
        AdController.getInstance().loadBanner(this,admobLayout);
        startPosition = getIntent().getIntExtra("adp", 0);
        galleryPager = findViewById(R.id.gallery_pager);
        backButton = findViewById(R.id.iv_back);
        menuButton = findViewById(R.id.iv_menu);
        menuCard = findViewById(R.id.cardMenuList);
        menuLayout = findViewById(R.id.rlMenuList);
        tvSlideshow = findViewById(R.id.tvSlideshow);
        tvRotate = findViewById(R.id.tvRotate);
        tvRename = findViewById(R.id.tvRename);
        tvSetas = findViewById(R.id.tvSetas);
        tvDetail = findViewById(R.id.tvDetail);
        tvShowOnMap = findViewById(R.id.tvShowOnMap);
        editLayout = findViewById(R.id.ll_edit);
        shareLayout = findViewById(R.id.ll_share);
        deleteLayout = findViewById(R.id.ll_delete);
        detailLayout = findViewById(R.id.ll_detail);
        tvError = findViewById(R.id.tvError);
        slideShowLayout = findViewById(R.id.rlSlideShow);
        slideShowPager = findViewById(R.id.vpSlideShow);
        hideShowLayout = findViewById(R.id.rlHideShow);
        progressLayout = findViewById(R.id.rlProgress);
        tvTitleName = findViewById(R.id.tvTitleName);
        tvTitleTime = findViewById(R.id.tvTitleTime);
        // A failure creating the storage helper is only printed and the screen still loads.
        try {
            c.s.MediaHelpers.storageAccessHelper = new StorageAccessHelper(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With a "path" extra the intent is also expected to carry "dir" and "name"; a missing
        // "dir" makes new File(null) throw a NullPointerException.
        if (getIntent().hasExtra("path")) {
            startPath = getIntent().getStringExtra("path");
            currentDir = new File(getIntent().getStringExtra("dir"));
            startName = getIntent().getStringExtra("name");
        } else {
            // From Android 11 (VERSION_CODES.R) the folder is Downloads/icamera, on earlier
            // versions it is icamera at the external storage root.
            currentDir = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "icamera") : new File(Environment.getExternalStorageDirectory() + File.separator + "icamera");
        }
        pagerAdapter = new GalleryPagerAdapter(getSupportFragmentManager());
        galleryPager.setAdapter(pagerAdapter);

        loadMedia();
        if (startName != "")
        {
            // Waits one second for the listing to fill mediaList. If loading takes longer, no jump
            // happens.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // startName.contains(name) matches when a file name appears anywhere inside
                    // startName, and the first match in sorted order becomes the current page.
                    for (int i = 0; i < mediaList.size(); i++) {
                        String name = c.s.MediaHelpers.fileName(mediaList.get(i).filePath);
                        if (startName.contains(name)) {
                            galleryPager.setCurrentItem(i);
                            break;
                        }
                    }
                }
            }, 1000);
        }

        // onPageScrolled fires repeatedly during a swipe, with position the leftmost page in view,
        // so the header follows that page until the swipe passes it; onPageSelected and
        // onPageScrollStateChanged do nothing.
        galleryPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Refreshes the title and the available actions for the page being shown
            @SuppressLint("WrongConstant")
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                Date yesterday = new Date(System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS);
                Date date = new Date(System.currentTimeMillis());
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy");
                String yesterdayDate = sdf.format(yesterday);

                if (sdf.format(date).equalsIgnoreCase(DateFormat.format("dd MMMM yyyy", new Date(mediaList.get(position).getDateTaken())).toString()))
                {
                    tvTitleName.setText("Today");
                    tvTitleTime.setText(DateFormat.format("hh:mm a", new Date(mediaList.get(position).getDateTaken())) + "");

                }
               else if (yesterdayDate.equalsIgnoreCase(DateFormat.format("dd MMMM yyyy", new Date(mediaList.get(position).getDateTaken())).toString())) {
                    tvTitleName.setText("Yesterday");
                    tvTitleTime.setText(DateFormat.format("hh:mm a", new Date(mediaList.get(position).getDateTaken())) + "");
                } else {
                    tvTitleName.setText(DateFormat.format("dd MMMM", new Date(mediaList.get(position).getDateTaken())).toString());
                    tvTitleTime.setText(DateFormat.format("hh:mm a", new Date(mediaList.get(position).getDateTaken())) + "");
                }
                // Unlike addMedia, this also toggles tvSetas, hiding "Set as" for videos and GIFs.
                if (mediaList.get(position).isVideo() || mediaList.get(position).isGif()) {
                    editLayout.setVisibility(View.GONE);
                    tvRotate.setVisibility(View.GONE);
                    detailLayout.setVisibility(View.VISIBLE);
                    tvSetas.setVisibility(View.GONE);
                } else {
                    editLayout.setVisibility(View.VISIBLE);
                    tvRotate.setVisibility(View.VISIBLE);
                    detailLayout.setVisibility(View.VISIBLE);
                    tvSetas.setVisibility(View.VISIBLE);
                }
                if (mediaList.get(position).lat != 0.0 && mediaList.get(position).lng != 0.0) {
                    tvShowOnMap.setVisibility(View.VISIBLE);
                } else {
                    tvShowOnMap.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        backButton.setOnClickListener(new BackPressListener(this));

        // Tapping menuLayout closes both it and the menu card.
        menuLayout.setOnClickListener((v) -> {
            menuCard.setVisibility(View.GONE);
            menuLayout.setVisibility(View.GONE);
        });

        menuButton.setOnClickListener(new GalleryMenuToggleListener(this));

        shareLayout.setOnClickListener(new ShareMediaListener(this));
        tvDetail.setOnClickListener(new GalleryAdClickListener(this));
        tvRename.setOnClickListener((v) -> {
            menuCard.setVisibility(View.GONE);
            menuLayout.setVisibility(View.GONE);

            //show rename dialog
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            // The dialog's own layout supplies the field and both buttons; the field is prefilled
            // with the file name of the item on the current page, and the OK listener is handed
            // the field and the dialog.
            View v1 = LayoutInflater.from(IphoneCam_ProGalleryActivity.this).inflate(R.layout.image_rename_dialog, null);
            alertDialog.setView(v1);
            AlertDialog dialog = alertDialog.create();
            // A transparent window background leaves only the inflated layout drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            EditText etRename = v1.findViewById(R.id.etRename);
            Button btnCancel = v1.findViewById(R.id.btnCancel);
            Button btnOk = v1.findViewById(R.id.btnOK);
            etRename.setText(c.s.MediaHelpers.fileName(mediaList.get(galleryPager.getCurrentItem()).filePath));
            btnCancel.setOnClickListener(new DismissDialogClickListener(this, dialog));
            btnOk.setOnClickListener(new RenameFileClickListener(this, etRename, dialog));
            dialog.show();
        });
        tvSetas.setOnClickListener((v) -> {
            menuCard.setVisibility(View.GONE);
            menuLayout.setVisibility(View.GONE);
            AdController.getInstance().showInterstitialFlow(this, new AttachImageShareCallback(this));
        });
        tvRotate.setOnClickListener((v) -> {
            menuCard.setVisibility(View.GONE);
            menuLayout.setVisibility(View.GONE);
            int currentItem = galleryPager.getCurrentItem();
            // Only a fragment the pager still holds can be rotated; a null entry or a video or GIF
            // fragment fails the instanceof test and nothing happens.
            Fragment fragment = fragmentsByPosition.get(currentItem);
            if (fragment instanceof ImageFragment) {
                ((ImageFragment) fragment).rotateAndSaveImage();
            }
        });

        deleteLayout.setOnClickListener(new DeleteDialogListener(this));

        tvSlideshow.setOnClickListener((v) -> {
            menuCard.setVisibility(View.GONE);
            menuLayout.setVisibility(View.GONE);
            slideShowLayout.setVisibility(View.VISIBLE);
            // Each slideshow start sets a fresh MediaPagerAdapter over the same mediaList before
            // startSlideShow begins advancing it.
            slideShowPager.setAdapter(new MediaPagerAdapter(this, mediaList));
            slideShowPager.setPageTransformer(true,new EmptyPageTransformer(this));
            startSlideShow();
        });
        editLayout.setOnClickListener(new EditClickListener());
        tvShowOnMap.setOnClickListener(new MapLocationClickListener(this));
        hideShowLayout.setOnClickListener(new ShowGalleryClickListener(this));
        detailLayout.setOnClickListener(new ProGalleryClickListener(this));
    }

    /** Opens the image editor on the current photo, after the interstitial. */
    public class EditClickListener implements View.OnClickListener {
        /**
         * Outer activity exposed as a field, since EditImageClickCallback is given this listener
         * rather than the activity.
         */
        public IphoneCam_ProGalleryActivity activity = IphoneCam_ProGalleryActivity.this;

        @Override
        public void onClick(View v) {
            AdController.getInstance().showInterstitialFlow(IphoneCam_ProGalleryActivity.this, new EditImageClickCallback(this));
        }
    }

    /**
     * Shows the progress layout, empties mediaList and refreshes the pager before listing, so
     * pages from a previous listing disappear. Items then reach addMedia one by one on the main
     * thread, which hides the progress layout on the first item; errors go to
     * ErrorLogSubscriber.INSTANCE and completion to ProGalleryListingComplete.instance. Any
     * exception during setup is caught and ignored.
     */
    @SuppressLint("WrongConstant")
    public final void loadMedia() {
        try {
            progressLayout.setVisibility(View.VISIBLE);
            mediaList.clear();
            pagerAdapter.notifyDataSetChanged();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                currentDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "icamera");
            } else {
                currentDir = new File(Environment.getExternalStorageDirectory() + File.separator + "icamera");
            }
            Observable<Media> albumListing = c.s.MediaHelpers.listMedia(this,
                    new Album(currentDir.getAbsolutePath(), "icamera"));
            albumListing.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Media>() {
                        @Override
                        public final void accept(Media item) {
                            // A failing item is printed and skipped, so the rest of the stream is
                            // still delivered.
                            try {
                                addMedia(item);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, ErrorLogSubscriber.INSTANCE, ProGalleryListingComplete.instance);
        } catch (Exception e1) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // After an ad has been shown, ResetAdFlagRunnable runs half a second later.
        if(AdsApplication.instance.adShown) {
            new Handler().postDelayed(new ResetAdFlagRunnable(this), 500);
        }
    }

    /**
     * Advances the slideshow pager one page every 3.5 seconds by re-posting itself until the
     * current item is the last one. With 4 items starting at page 0 it moves to pages 1, 2 and 3
     * at 3.5, 7 and 10.5 seconds, then stops posting.
     */
    public final void startSlideShow() {
        if (slideShowPager.getCurrentItem() != mediaList.size() - 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    slideShowPager.setCurrentItem(slideShowPager.getCurrentItem() + 1);
                    startSlideShow();
                }
            }, 3500);
        }
    }

    /**
     * Back first closes the menu, then the slideshow, and only when neither is open does it run
     * the back ad, whose callback leaves through super.onBackPressed.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {
        if (menuLayout.getVisibility() == View.VISIBLE) {
            menuCard.setVisibility(View.GONE);
            menuLayout.setVisibility(View.GONE);
        } else if (slideShowLayout.getVisibility() == View.VISIBLE) {
            slideShowLayout.setVisibility(View.GONE);
        } else {
            AdController.getInstance().showBackAd(this, (v) -> {
                super.onBackPressed();
            });
        }
    }

    @Override
    public String toString() {
        return "null, null";
    }
}
